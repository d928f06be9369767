// Stand-in for Compose's ComposeView and LocalContext (library pieces the decompiled code calls): the view that hosts a composition.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.snapshots.Snapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the root content and composes it into a node tree (root) once the view is attached, as
 * ComposeView does, with LocalContext provided as this view's context. Each node is shown as a plain
 * Android view (see show); the view made for a node is kept for it on later passes and only given
 * the node's new properties. A write to snapshot state (the real runtime's global write observer)
 * posts one task to the main looper that applies the snapshot and composes and shows every attached
 * ComposeContentView again.
 */
public class ComposeContentView extends FrameLayout {
    /** The Context of the view that composes (the activity). */
    public static final LocalValue LocalContext = new LocalValue(null);

    /** Key of the group the root content is composed in. */
    private static final int ROOT_KEY = 200;
    /** The views to compose again after a write; main thread only. */
    private static final Set<ComposeContentView> ATTACHED = Collections.newSetFromMap(new WeakHashMap<>());
    /** The message that recomposes. */
    private static final int RECOMPOSE = 1;
    private static Object writeObserver;
    private static Handler mainHandler;

    public final ComposeNode root = new ComposeNode();
    public final Composer composer = new Composer();
    private final LinearLayout rootView;
    private Object parentCompositionContext;
    private ComposableContent content;
    /** The view shown for each node of the last pass, with the kind it was made for. */
    private Map<ComposeNode, Shown> shown = new HashMap<>();
    /** True while views are given node properties, so their listeners do not report it as user input. */
    private boolean updating;

    /** A node's view and the kind it was made for. */
    private static final class Shown {
        final String kind;
        final View view;

        Shown(String kind, View view) {
            this.kind = kind;
            this.view = view;
        }
    }

    public ComposeContentView(Context context) {
        super(context);
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        addView(rootView);
        if (writeObserver == null) {
            writeObserver = Snapshot.Companion.registerGlobalWriteObserver(state -> {
                scheduleRecompose();
                return Unit.INSTANCE;
            });
        }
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
        ATTACHED.add(this);
        compose();
    }

    @Override
    protected void onDetachedFromWindow() {
        ATTACHED.remove(this);
        super.onDetachedFromWindow();
    }

    /** Composes the content again from the root, with LocalContext provided, and shows the nodes. */
    public void compose() {
        if (content == null) {
            return;
        }
        ComposableContent rootContent = content;
        composer.compose(root, new ComposableContent(ROOT_KEY, false, (Function2) (nextComposer, changed) -> {
            Composer c = (Composer) nextComposer;
            c.startProviders(new ProvidedState[] {LocalContext.provides(getContext())});
            rootContent.invoke(c, 0);
            c.endProviders();
            return Unit.INSTANCE;
        }));
        Map<ComposeNode, Shown> next = new HashMap<>();
        showChildren(root, rootView, next);
        shown = next;
    }

    // --- recomposition ---

    /** Posts the recomposition unless one is already waiting; any thread. */
    private static void scheduleRecompose() {
        Handler handler;
        synchronized (ATTACHED) {
            if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
                mainHandler = new Handler(Looper.getMainLooper(), message -> {
                    recomposeAll();
                    return true;
                });
            }
            handler = mainHandler;
        }
        if (!handler.hasMessages(RECOMPOSE)) {
            handler.sendEmptyMessage(RECOMPOSE);
        }
    }

    private static void recomposeAll() {
        Snapshot.Companion.sendApplyNotifications();
        for (ComposeContentView view : new ArrayList<>(ATTACHED)) {
            if (view.isAttachedToWindow()) {
                view.compose();
            }
        }
    }

    // --- showing nodes as views ---

    /** Shows node's children in group, in order; the children are re-added only when they differ. */
    private void showChildren(ComposeNode node, ViewGroup group, Map<ComposeNode, Shown> next) {
        List<View> wanted = new ArrayList<>();
        for (ComposeNode child : node.children) {
            wanted.add(show(child, next));
        }
        boolean same = group.getChildCount() == wanted.size();
        for (int i = 0; same && i < wanted.size(); i++) {
            same = group.getChildAt(i) == wanted.get(i);
        }
        if (!same) {
            group.removeAllViews();
            for (View view : wanted) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                group.addView(view);
            }
        }
    }

    /**
     * The view of node, made for its kind or kept from the last pass, with the node's properties:
     * text a TextView, button a Button labelled with the text of its text nodes, switch, checkbox,
     * textfield an EditText, progress a ProgressBar, image a plain coloured View of the modifier's
     * size, row a horizontal and every other node (column, card, subcompose) a vertical LinearLayout
     * holding its children.
     */
    private View show(ComposeNode node, Map<ComposeNode, Shown> next) {
        MeasurePolicy policy = node.measurePolicy instanceof MeasurePolicy ? (MeasurePolicy) node.measurePolicy : null;
        String kind = policy != null ? policy.kind : "column";
        Shown entry = shown.get(node);
        if (entry == null || !entry.kind.equals(kind)) {
            entry = new Shown(kind, create(kind, node));
        }
        next.put(node, entry);
        View view = entry.view;
        updating = true;
        try {
            update(view, policy, node);
        } finally {
            updating = false;
        }
        if (view instanceof LinearLayout) {
            showChildren(node, (ViewGroup) view, next);
        }
        return view;
    }

    /** A new view for kind; its listeners call the functions of the node's current policy. */
    private View create(String kind, ComposeNode node) {
        Context context = getContext();
        switch (kind) {
            case "text":
                return new TextView(context);
            case "button": {
                Button button = new Button(context);
                button.setOnClickListener(v -> {
                    MeasurePolicy policy = policyOf(node);
                    if (policy != null && policy.onClick != null) {
                        policy.onClick.invoke();
                    }
                });
                return button;
            }
            case "switch":
            case "checkbox": {
                CompoundButton toggle = kind.equals("switch") ? new Switch(context) : new CheckBox(context);
                toggle.setOnCheckedChangeListener((v, checked) -> {
                    MeasurePolicy policy = policyOf(node);
                    if (!updating && policy != null && policy.onCheckedChange != null) {
                        policy.onCheckedChange.invoke(checked);
                    }
                });
                return toggle;
            }
            case "textfield": {
                EditText field = new EditText(context);
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        MeasurePolicy policy = policyOf(node);
                        if (!updating && policy != null && policy.onValueChange != null) {
                            policy.onValueChange.invoke(s.toString());
                        }
                    }
                });
                return field;
            }
            case "progress":
                return new ProgressBar(context);
            case "image": {
                View image = new View(context);
                image.setBackgroundColor(0xFF1E88E5);
                return image;
            }
            default: {
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(kind.equals("row") ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                return layout;
            }
        }
    }

    /** Gives view the properties of the node's policy. */
    private static void update(View view, MeasurePolicy policy, ComposeNode node) {
        if (policy == null) {
            return;
        }
        view.setEnabled(policy.enabled);
        switch (policy.kind) {
            case "text": {
                TextView text = (TextView) view;
                setText(text, policy.text);
                if (policy.color != ColorValues.UNSPECIFIED) {
                    text.setTextColor((int) (policy.color >>> 32));
                }
                if (policy.style != null) {
                    text.setTextSize(policy.style.fontSize);
                }
                boolean bold = policy.fontWeight != null && policy.fontWeight.weight >= 600;
                text.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                break;
            }
            case "button": {
                StringBuilder label = new StringBuilder();
                appendTexts(node, label);
                setText((TextView) view, label.toString());
                break;
            }
            case "switch":
            case "checkbox": {
                CompoundButton toggle = (CompoundButton) view;
                if (toggle.isChecked() != policy.checked) {
                    toggle.setChecked(policy.checked);
                }
                break;
            }
            case "textfield": {
                EditText field = (EditText) view;
                String value = policy.text != null ? policy.text : "";
                if (!value.contentEquals(field.getText())) {
                    int cursor = Math.min(field.getSelectionEnd(), value.length());
                    field.setText(value);
                    field.setSelection(cursor < 0 ? value.length() : cursor);
                }
                int inputType = InputType.TYPE_CLASS_TEXT | (policy.password ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0);
                if (field.getInputType() != inputType) {
                    field.setInputType(inputType);
                }
                if (!String.valueOf(policy.label).contentEquals(String.valueOf(field.getHint()))) {
                    field.setHint(policy.label);
                }
                break;
            }
            case "image": {
                SizeKt.Size size = sizeOf(node.modifier);
                if (size != null) {
                    float density = view.getResources().getDisplayMetrics().density;
                    int width = Math.round(size.width * density);
                    int height = Math.round(size.height * density);
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    if (params == null || params.width != width || params.height != height) {
                        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                    }
                }
                break;
            }
            case "card":
                if (policy.color != ColorValues.UNSPECIFIED) {
                    view.setBackgroundColor((int) (policy.color >>> 32));
                }
                break;
            default:
                break;
        }
    }

    /** The size (dp) the modifier chain fixes, the outermost one first; null if it fixes none. */
    private static SizeKt.Size sizeOf(Object modifier) {
        if (modifier instanceof UiModifier.Chain) {
            SizeKt.Size outer = sizeOf(((UiModifier.Chain) modifier).outer);
            return outer != null ? outer : sizeOf(((UiModifier.Chain) modifier).inner);
        }
        return modifier instanceof SizeKt.Size ? (SizeKt.Size) modifier : null;
    }

    private static MeasurePolicy policyOf(ComposeNode node) {
        return node.measurePolicy instanceof MeasurePolicy ? (MeasurePolicy) node.measurePolicy : null;
    }

    private static void setText(TextView view, String text) {
        String value = text != null ? text : "";
        if (!value.contentEquals(view.getText())) {
            view.setText(value);
        }
    }

    /** The texts of the text nodes under node, in order, joined by spaces. */
    private static void appendTexts(ComposeNode node, StringBuilder out) {
        for (ComposeNode child : node.children) {
            MeasurePolicy policy = policyOf(child);
            if (policy != null && policy.kind.equals("text") && policy.text != null && !policy.text.isEmpty()) {
                if (out.length() > 0) {
                    out.append(' ');
                }
                out.append(policy.text);
            }
            appendTexts(child, out);
        }
    }
}
