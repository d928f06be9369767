/*
 * Animates a value inside Compose. animateValue remembers three objects across recompositions: a
 * nullable override state, an Animatable created at the first target, and a channel. Each
 * composition posts the current target into the channel through a side effect, and a launched task
 * drains the channel to animate the Animatable. The remembered slots are read in a fixed order
 * every composition, so reordering them or skipping one conditionally would hand back the wrong
 * objects. animateDp is a Dp wrapper over animateValue.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.Channel;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public abstract class AnimationUtils {
    static {
        Object threshold = ThresholdDefaults.INSTANCE;
        AnimationSpecs.spring(3, new Dp(0.1F));
    }

    public static final State animateDp(float targetValue, AnimationSpec spec, Composer composer, int changed) {
        // The shift moves bits 4–6 (0x70) of the caller's flags into bits 7–9 (0x380) and drops
        // all other bits. For example, 0x70 becomes 0x380, while 0x0E becomes 0x70 & 0x380 = 0.
        return animateValue(new Dp(targetValue), VectorConverters.dpToVector, spec, "DpAnimation", composer, changed << 3 & 0x380);
    }

    public static final State animateValue(Object targetValue, TwoWayConverter converter, AnimationSpec spec, String label, Composer composer, int changed) {
        Object stateSlot = composer.rememberedValue();
        EmptyMarker empty = ComposerCompanion.Empty;
        if (stateSlot == empty) {
            // The override starts as null, which makes the Animatable's own state the result until
            // something sets it.
            stateSlot = ComposeHelpers.mutableStateOf(null);
            composer.updateRememberedValue(stateSlot);
        }
        State overrideState = (MutableState) stateSlot;
        Object animatableSlot = composer.rememberedValue();
        if (animatableSlot == empty) {
            // Created only once, starting at the first target. Later targets reach it only through
            // the channel.
            animatableSlot = new Animatable(targetValue, converter, null);
            composer.updateRememberedValue(animatableSlot);
        }
        Animatable animatable = (Animatable) animatableSlot;
        MutableState listenerState = ComposeHelpers.rememberUpdatedState(null, composer);
        MutableState specState = ComposeHelpers.rememberUpdatedState(spec, composer);
        Object channelSlot = composer.rememberedValue();
        if (channelSlot == empty) {
            // A capacity of -1 is Channel.CONFLATED, so a burst of new targets leaves only the
            // latest one for the animation task.
            channelSlot = CollectionHelpers.channel(-1, 6, null);
            composer.updateRememberedValue(channelSlot);
        }
        Channel channel = (Channel) channelSlot;
        boolean targetChanged = composer.changedInstance(channel) | composer.changedInstance(targetValue);
        Object sendSlot = composer.rememberedValue();
        // The send effect is rebuilt when the channel or the target instance changes, so each new
        // target is posted after composition succeeds.
        if (targetChanged || sendSlot == empty) {
            sendSlot = new ChannelSendEffect(channel, 2, targetValue);
            composer.updateRememberedValue(sendSlot);
        }
        Effects.sideEffect((NoArgFunction) sendSlot, composer);
        boolean inputsChanged = composer.changedInstance(channel) | composer.changedInstance(animatable) | composer.changed(specState) | composer.changed(listenerState);
        Object taskSlot = composer.rememberedValue();
        // The animation task is rebuilt whenever the channel, the Animatable, the spec state or
        // the listener state changes.
        if (inputsChanged || taskSlot == empty) {
            AnimateToTargetTask task = new AnimateToTargetTask(channel, animatable, specState, listenerState, null);
            composer.updateRememberedValue(task);
            taskSlot = task;
        }
        Effects.launchedEffect(composer, (Function2) taskSlot, channel);
        State value = (State) overrideState.getValue();
        // A non-null override wins. Otherwise the caller observes the Animatable's state directly.
        return value == null ? animatable.state : value;
    }
}
