// Stand-in for the callback function of a Compose modifier node (library piece the decompiled code calls).
package unnamed;

public interface NodeCallback {
    Object invoke(NodeEvent event);
}
