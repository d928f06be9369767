/*
 * Modifier node that binds itself to an InputSession while attached and keeps the latest text
 * input value in observable state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class TextInputModifier extends ModifierNodeBase implements SessionNode, FocusNode, ModifierNode {
    public InputSession inputSession;
    public TextInputState inputState;
    public ScanController scanController;
    public final MutableState valueState;

    public TextInputModifier(InputSession inputSession, TextInputState inputState, ScanController scanController) {
        this.inputSession = inputSession;
        this.inputState = inputState;
        this.scanController = scanController;
        // The state holds null until setInputValue is called.
        this.valueState = StateFlows.mutableStateOf(null);
    }

    @Override
    public final void setInputValue(TextInputValue value) {
        this.valueState.setValue(value);
    }

    @Override
    public final void attach() {
        // A session holds only one node: attaching while another is set goes to Checks.fail.
        // Detach hands the node to inputSession.unregister.
        if (this.inputSession.node != null) {
            Checks.fail("Expected textInputModifierNode to be null");
        }
        this.inputSession.node = this;
    }

    @Override
    public final void detach() {
        this.inputSession.unregister(this);
    }
}
