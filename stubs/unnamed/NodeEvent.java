// Stand-in for the event a Compose modifier node passes to its ancestors (library piece the decompiled code calls).
package unnamed;

public class NodeEvent {
}
