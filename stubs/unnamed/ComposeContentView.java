// Stand-in for Compose's ComposeView (library piece the decompiled code calls): the view that hosts a composition.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds the root content and composes it into a node tree (root) once the view is attached, as
 * ComposeView does. Showing the nodes as Android views is not done here yet.
 */
public class ComposeContentView extends FrameLayout {
    public final ComposeNode root = new ComposeNode();
    public final Composer composer = new Composer();
    private Object parentCompositionContext;
    private ComposableContent content;

    public ComposeContentView(Context context) {
        super(context);
    }

    /** The parent composition; null makes this view's composition a root one. */
    public void setParentCompositionContext(Object parent) {
        this.parentCompositionContext = parent;
    }

    public void setContent(ComposableContent content) {
        this.content = content;
        if (isAttachedToWindow()) {
            compose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        compose();
    }

    /** Composes the content again from the root. */
    public void compose() {
        if (content != null) {
            composer.compose(root, content);
        }
    }
}
