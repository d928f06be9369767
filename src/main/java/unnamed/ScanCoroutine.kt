/*
 * Runs seven separate coroutine bodies from one suspendable two-argument function class, and the
 * variant field picks which body runs: a platform text input session, a gesture node tracker, a
 * legacy text field input collector, bringing the text cursor into view, the adware scan pipeline,
 * a recomposer runner, and a flow collected through a transforming collector. Captured values live
 * in five generic slots (receiver, argument, thirdArg, firstArg, secondArg). invoke calls create
 * to build a fresh instance bound to the completion continuation, then runs its invokeSuspend with
 * Unit. Each body is a state machine on label: before a suspending call it saves what it needs
 * into the slots and sets label, and on resume it reads them back. Resuming at a label the body
 * does not expect throws IllegalStateException.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.State
import com.taltavel.adwarecleaner.data.AdwareDefinitions
import com.taltavel.adwarecleaner.data.AdwareFinding
import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job

/**
 * invoke receives the receiver value and the completion continuation as its two arguments, and
 * every constructor passes 2 and the completion to the base class.
 */
class ScanCoroutine : BaseContinuationImpl, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It starts at 0 and is set to the next point just before
     * each suspending call, so the following invokeSuspend enters the matching branch.
     */
    var label: Int = 0
    /**
     * Fixed at construction. create and invokeSuspend both dispatch on it, with values 0 to 5
     * handled explicitly and any other value taking the flow-collector branch.
     */
    val variant: Int
    /**
     * Receives the value passed to create for variants 0, 1, 5 and 6. Variants 4 and 5 also reuse
     * it to hold state across a suspension, such as the session, the popup snapshot or the runner
     * job.
     */
    var receiver: Any? = null
    /**
     * Holds a captured input for most variants. Variant 4 reuses it for the scan result between
     * labels 5 and 6, and variant 5 reuses it for the observer handle.
     */
    var argument: Any? = null
    /**
     * firstArg and secondArg are set once by the constructors, while receiver, argument and
     * thirdArg stay writable because bodies store saved state in them.
     */
    val firstArg: Any?
    val secondArg: Any?
    var thirdArg: Any? = null

    /**
     * Scan body (variant 4) keeps only the view model and the definitions, and the other three
     * slots start null and serve as scratch storage across its seven resume points.
     */
    constructor(session: AdwareCleanerViewModel, definitions: AdwareDefinitions, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = 4
        this.firstArg = session
        this.secondArg = definitions
    }

    /**
     * The slot layout here (producer in argument, block in thirdArg, transform in firstArg, target
     * in secondArg) must match what create and the last branch of invokeSuspend cast back.
     */
    constructor(producer: Flow<*>, block: (Any?, Any?) -> Any?, transform: (Any?) -> Any?, target: CollectorTarget, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = 6
        this.argument = producer
        this.thirdArg = block
        this.firstArg = transform
        this.secondArg = target
    }

    /**
     * Recomposer body (variant 5) keeps the recomposer in thirdArg because awaitRecomposer casts
     * thirdArg back to Recomposer at every step, including cleanup.
     */
    constructor(recomposer: Recomposer, frameClock: RecomposerBlock, context: MonotonicFrameClock, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = 5
        this.thirdArg = recomposer
        this.firstArg = frameClock
        this.secondArg = context
    }

    /**
     * Used by create for variants 0 and 1, mapping arg0 to argument, arg1 to thirdArg, arg2 to
     * firstArg and arg3 to secondArg. create sets receiver afterwards from the value it is given.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.argument = arg0
        this.thirdArg = arg1
        this.firstArg = arg2
        this.secondArg = arg3
    }

    /**
     * Used by create for variants 2 and 3, where receiver comes from arg0. create therefore copies
     * receiver from the current instance and ignores the value passed to it.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.receiver = arg0
        this.argument = arg1
        this.thirdArg = arg2
        this.firstArg = arg3
        this.secondArg = arg4
    }

    /**
     * State 0 claims the recomposer's runner job, registers the observer and the shared-set entry,
     * then suspends in coroutineScope. State 1 resumes from there. An exception thrown while claiming,
     * before the try, propagates without running the cleanup at the end.
     */
    private fun awaitRecomposer(result: Any?): Any? {
        // COROUTINE_SUSPENDED is returned to the caller whenever the runner block suspends, so the
        // caller resumes this instance at label 1.
        val suspended = COROUTINE_SUSPENDED
        val state = label
        val job: Job
        val unregister: ObserverHandle
        var failure: Throwable? = null
        // State 0 is the first entry, and every other accepted state is a resume after the block
        // ran.
        if (state == 0) {
            ResultKt.throwOnFailure(result)
            // receiver holds the CoroutineScope given to create, and its job becomes the
            // recomposer's runner job and is later compared during cleanup.
            job = (receiver as CoroutineScope).coroutineContext.job
            val recomposer = thirdArg as Recomposer
            // The checks run in this order under the state lock, so a stored close cause wins over
            // the generic messages. The runner job is assigned only when it was null, so only one
            // job can claim it at a time.
            synchronized(recomposer.stateLock) {
                val closeCause = recomposer.closeCause
                if (closeCause != null) {
                    throw closeCause
                }
                // Any state ordered at or before ShuttingDown counts as shut down, so a recomposer
                // in such a state cannot be claimed.
                if (recomposer.state.value.compareTo(RecomposerState.ShuttingDown) <= 0) {
                    throw IllegalStateException("Recomposer shut down")
                }
                if (recomposer.runnerJob != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                recomposer.runnerJob = job
                // State is re-derived under the same lock right after the runner job changes, so
                // observers of the state see the claim.
                recomposer.deriveStateLocked()
            }
            // The observer is built from the same recomposer held in thirdArg and is removed again
            // through unregister in the cleanup.
            val observer = RecomposerApplyObserver(12, thirdArg as Recomposer)
            GlobalSnapshots.advance {}
            synchronized(GlobalSnapshots.lock) {
                // The apply observers are replaced by a new collection that includes the observer,
                // never changed in place, and the swap happens under the lock.
                GlobalSnapshots.applyObservers = GlobalSnapshots.applyObservers + observer
            }
            // The handle is kept so the observer can be disposed on both normal completion and
            // failure after the try.
            unregister = ObserverHandle(observer)
            val info = (thirdArg as Recomposer).recomposerInfo
            // Adds this recomposer to the shared set unless it is already registered
            do {
                // runningRecomposers holds an ordered set stored as a map from each element to
                // Links(previous, next), with EndOfChain where a neighbour is missing. For
                // example, adding B to {A} turns A's links from (End, End) into (End, B) and gives
                // B the links (A, End), with A first and B last.
                val flow = Recomposer.runningRecomposers
                var current: Any? = flow.value as PersistentSet
                var updated = current as PersistentOrderedSet
                val placeholder = EndOfChain
                val entries = updated.hashMap
                if (!entries.containsKey(info)) {
                    if (updated.isEmpty()) {
                        val newEntries = entries.put(info, Links(placeholder, placeholder))
                        updated = PersistentOrderedSet(info, info, newEntries)
                    } else {
                        val last = updated.lastElement
                        val lastLink = entries.get(last)!! as Links
                        val newEntries = entries.put(last, Links(lastLink.previous, info)).put(info, Links(last, placeholder))
                        updated = PersistentOrderedSet(updated.firstElement, info, newEntries)
                    }
                }
                // When info is already present, updated is still the object that was read, so the
                // loop ends without a write.
                if (current === updated) {
                    break
                }
                // compareAndSet compares against NullSymbol in place of null. The loop rebuilds from
                // a fresh read whenever another writer changed flow between the read and the write.
                val nullMarker = NullSymbol
                if (current == null) {
                    current = nullMarker
                }
            } while (!flow.compareAndSet(current, updated))
            // Failures from invalidation or from the runner block are captured rather than thrown,
            // so the cleanup below still runs before they are rethrown.
            try {
                val runningRecomposer = thirdArg as Recomposer
                // The composer list is copied under the lock, and each is then invalidated
                // composer outside it.
                val composers = synchronized(runningRecomposer.stateLock) {
                    runningRecomposer.knownCompositions()
                }
                val size = composers.size
                // Every known composition is invalidated so each one recomposes under the newly
                // claimed runner.
                for (index in 0 until size) {
                    (composers.get(index) as ControlledComposition).invalidateAll()
                }
                val runner = CandidatePackagesLambda(firstArg as RecomposerBlock, secondArg as MonotonicFrameClock, null, 8)
                // The job and the handle are saved in receiver and argument because the state 1
                // branch reads them back for cleanup, and label is set before the block starts.
                receiver = job
                argument = unregister
                label = 1
                // The block runs inside coroutineScope, so it completes only after its children
                // do. A result that is not the suspended marker goes straight to cleanup.
                val outcome = suspend { coroutineScope { runner.runBlock(this) } }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            // A resume at label 1 only restores the saved job and handle and records any failure
            // carried by result.
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            unregister = argument as ObserverHandle
            job = receiver as Job
            try {
                ResultKt.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Cleanup order: the apply observer is removed first, then the runner claim is released
        // under the lock, then the recomposer leaves the shared running set, and only then is a
        // captured failure rethrown.
        unregister.dispose()
        val recomposer = thirdArg as Recomposer
        synchronized(recomposer.stateLock) {
            // The runner job is cleared only if it is still this job. A job that claimed it later
            // keeps its claim.
            if (recomposer.runnerJob === job) {
                recomposer.runnerJob = null
            }
            recomposer.deriveStateLocked()
        }
        // This removes the entry that the compare-and-set loop added to runningRecomposers.
        RecomposerCompanion.removeRunning((thirdArg as Recomposer).recomposerInfo)
        if (failure != null) {
            throw failure
        }
        return Unit
    }

    /**
     * Builds a new instance bound to completion and copies the slots of this one. Variants 0, 1, 5
     * and 6 take value as their receiver, variants 2 and 3 keep the copied receiver, and variant 4
     * drops value.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (this.variant) {
            0 -> {
                val coroutine = ScanCoroutine(argument, thirdArg, firstArg, secondArg, completion, 0)
                coroutine.receiver = value
                return coroutine
            }
            1 -> {
                val coroutine = ScanCoroutine(argument, thirdArg, firstArg, secondArg, completion, 1)
                coroutine.receiver = value
                return coroutine
            }
            2 -> {
                return ScanCoroutine(receiver, argument, thirdArg, firstArg, secondArg, completion, 2)
            }
            3 -> {
                return ScanCoroutine(receiver, argument, thirdArg, firstArg, secondArg, completion, 3)
            }
            4 -> {
                return ScanCoroutine(firstArg as AdwareCleanerViewModel, secondArg as AdwareDefinitions, completion)
            }
            5 -> {
                val coroutine = ScanCoroutine(thirdArg as Recomposer, firstArg as RecomposerBlock, secondArg as MonotonicFrameClock, completion)
                coroutine.receiver = value
                return coroutine
            }
            else -> {
                val coroutine = ScanCoroutine(argument as Flow<*>, thirdArg as (Any?, Any?) -> Any?, firstArg as (Any?) -> Any?, secondArg as CollectorTarget, completion)
                coroutine.receiver = value
                return coroutine
            }
        }
    }

    /**
     * Variant 0's body either suspends or throws, so returning COROUTINE_SUSPENDED for it matches
     * what invokeSuspend produces. The other variants pass on whatever the fresh instance returns.
     */
    override fun invoke(value: Any?, p1: Any?): Any? {
        when (this.variant) {
            0 -> {
                (this.create(value, p1 as Continuation<Any?>) as ScanCoroutine).invokeSuspend(Unit)
                return COROUTINE_SUSPENDED
            }
            else -> {
                return (this.create(value, p1 as Continuation<Any?>) as ScanCoroutine).invokeSuspend(Unit)
            }
        }
    }

    // Each variant is an independent coroutine body sharing this class.
    override fun invokeSuspend(tag: Any?): Any? {
        var unit: Any? = Unit
        when (this.variant) {
            0 -> {
                // firstArg holds the session holder, argument the platform input session, thirdArg
                // an optional callback and secondArg the input method request.
                val holder = firstArg as TextInputSessionHolder
                val inputSession = argument as PlatformTextInputSession
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val failure: Throwable
                if (state == 0) {
                    ResultKt.throwOnFailure(tag)
                    val scope = receiver as CoroutineScope
                    val view: View = inputSession.view
                    // The same input method manager is shared by the session handle and the
                    // keyboard helper task, so both act on the same view.
                    val inputMethods = InputMethodManagerImpl(view)
                    // The callback receives the handle before the holder's session is set and before
                    // the input method starts.
                    val handle = TextInputMethodSession(inputSession.view, PlatformTextInputRequest(secondArg as PlatformTextInputMethodRequest), inputMethods)
                    if (ComposeFeatureFlags.keyboardHelperEnabled) {
                        // The launch happens only when the keyboard helper is enabled.
                        CoroutineLaunchers.launchTask(scope, null, PopupEvidenceLambda(holder, inputMethods, null, 2), 3)
                    }
                    // The callback is optional, and a null thirdArg skips it without affecting the
                    // rest of the setup.
                    val callback = thirdArg as ((Any?) -> Any?)?
                    if (callback != null) {
                        callback.invoke(handle)
                    }
                    holder.session = handle
                    // label is set to 1 before startInputMethod, so a later resume enters the else
                    // branch. The call's return value is not inspected.
                    failure = try {
                        label = 1
                        inputSession.startInputMethod(handle, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    // State 1 has no normal completion: a successful result still becomes a
                    // KotlinNothingValueException, so this body always ends by clearing the
                    // session and throwing.
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    failure = try {
                        ResultKt.throwOnFailure(tag)
                        throw KotlinNothingValueException()
                    } catch (e: Throwable) {
                        e
                    }
                }
                // The holder's session is cleared on every path that reaches here, and the failure is then
                // rethrown.
                holder.session = null
                throw failure
            }
            1 -> {
                // firstArg holds the node callbacks, thirdArg the gesture node, argument the
                // tracker and secondArg a Job that the first block joins.
                val callbacks = firstArg as NodeCallbacks
                val node = thirdArg as GestureNode
                val tracker = argument as BlockTracker
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(tag)
                } else {
                    ResultKt.throwOnFailure(tag)
                    val scope = receiver as CoroutineScope
                    // The tracked value is assigned before the tracker starts the two blocks.
                    tracker.trackedValue = GestureNode.valueFor(node, callbacks)
                    val first = JoinJobBlock(node, secondArg as Job, scope, 1)
                    val second = TrackedValueBlock(node, tracker, callbacks, 2)
                    label = 1
                    // runBoth receives this instance as its continuation. A suspended result is
                    // passed up, and otherwise the body returns Unit.
                    if (tracker.runBoth(first, second, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            2 -> {
                // receiver here is the legacy text field state copied by create, not the value
                // passed to invoke.
                val owner = receiver as LegacyTextFieldState
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultKt.throwOnFailure(tag)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultKt.throwOnFailure(tag)
                    try {
                        // The flow is built from the State in argument wrapped by StateValueLambda
                        // and ReportScanLambda. Each collected item goes to a collector built with
                        // the field state, the input service, the IME options and the offset
                        // mapping.
                        val progress = StateValueLambda(0, argument as State<*>)
                        val producer = ReportScanLambda(progress, null)
                        val flow = SafeFlow(producer)
                        val collector = TextFieldInputCollector(owner, thirdArg as TextInputService, firstArg as ImeOptions, secondArg as OffsetMapping, 1)
                        label = 1
                        // Collection is expected to run until it fails or is cancelled, and any
                        // Throwable is kept so endInput still runs.
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Ending the input runs after both normal completion and failure. The failure is
                // rethrown afterwards.
                TextFieldHelpers.endInput(owner)
                if (failure != null) {
                    throw failure
                }
                return unit
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(tag)
                } else {
                    ResultKt.throwOnFailure(tag)
                    // The slots hold the bring-into-view requester, the current text value, the
                    // field state, the layout result proxy and the offset mapping.
                    val target = receiver as BringIntoViewRequester
                    val range = argument as TextInputValue
                    val layoutInput = (thirdArg as LegacyTextFieldState).textDelegate
                    val layoutResult = (firstArg as TextLayoutResultProxy).value
                    val mapping = secondArg as OffsetMapping
                    label = 1
                    // The selection offset picked by TextRanges.max is mapped from original to
                    // transformed text, because the layout result measures the transformed text.
                    var offset = mapping.originalToTransformed(TextRanges.max(range.selection))
                    val rect: Rect
                    // The offset is clamped into the text. With a text length of 5 and an offset
                    // of 5, the rect for offset 4 is used. With empty text, a rect of width 1 is
                    // built whose height is the low 32 bits of the default text size.
                    if (offset < layoutResult.layoutInput.text.text.length) {
                        rect = layoutResult.getBoundingBox(offset)
                    } else if (offset != 0) {
                        offset--
                        rect = layoutResult.getBoundingBox(offset)
                    } else {
                        val size = TextSizes.computeSizeForDefaultText(layoutInput.fontSize, layoutInput.density, layoutInput.typeface)
                        rect = Rect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    // The rect is in layout coordinates of the transformed text. A non-suspended
                    // outcome is folded into Unit on the next line.
                    val outcome = target.bringIntoView(rect, this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            4 -> {
                val definitions = secondArg as AdwareDefinitions
                val session = firstArg as AdwareCleanerViewModel
                // These handles are read from the view model on every entry, including resumes, so
                // they are never saved in the slots.
                val autoHandle = session.autoCleanState
                val historyAnalyzer = session.usageHelper
                val appContext: Context = session.appContext
                val historyEnabled = session.usageAccessState
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    ResultKt.throwOnFailure(tag)
                } else if (state < 0 || state > 7) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Resume points: 1 status check, 2 popup evidence, 3 history, 4 scan,
                // 5 report, 6 package records, 7 automatic handling
                try {
                    // The inner catch turns any Exception into a failure status, after which the
                    // body completes normally. The outer catch sees other Throwables and anything
                    // thrown by that handler, stops the scan service, clears definitionsLoading
                    // and rethrows.
                    try {
                        lateinit var snapshot: PopupEvidenceSnapshot
                        // The steps are chained as state <= n blocks, so a resume at label k skips
                        // the steps before k, finishes step k from tag, and then runs every later
                        // step in full.
                        if (state <= 1) {
                            val checkOwner: AdwareCleanerViewModel
                            val checkResult: Any?
                            if (state == 0) {
                                val statusCheck = session.rootShell
                                // session is kept in receiver so the resume at 1 knows whose
                                // popupEvidenceEnabledState to set.
                                receiver = session
                                label = 1
                                // The root check result is read as Boolean? and stored into
                                // popupEvidenceEnabledState, whether it returned at once or
                                // arrived on resume.
                                checkResult = suspend { statusCheck.isRootAvailable() }.startCoroutineUninterceptedOrReturn(this)
                                if (checkResult === suspended) {
                                    return suspended
                                }
                                checkOwner = session
                            } else {
                                checkOwner = receiver as AdwareCleanerViewModel
                                ResultKt.throwOnFailure(tag)
                                checkResult = tag
                            }
                            checkOwner.popupEvidenceEnabledState.value = checkResult as Boolean?
                            historyEnabled.value = historyAnalyzer.hasUsageAccess()
                            // Popup evidence is collected on the IO dispatcher only when
                            // popupEvidenceEnabled is exactly true. Null or false starts from an
                            // empty snapshot.
                            if (session.popupEvidenceEnabled != true) {
                                snapshot = PopupEvidenceSnapshot()
                            } else {
                                val collector = session.popupEvidenceCollector
                                // receiver is cleared because nothing has to survive the
                                // suspension at label 2.
                                receiver = null
                                label = 2
                                val collected = CoroutineLaunchers.withContextTask(Dispatchers.IO, PopupEvidenceLambda(collector, null, 18), this)
                                if (collected === suspended) {
                                    return suspended
                                }
                                snapshot = collected as PopupEvidenceSnapshot
                            }
                        } else if (state == 2) {
                            ResultKt.throwOnFailure(tag)
                            snapshot = tag as PopupEvidenceSnapshot
                        }
                        // The history step runs only when usage access is granted. The snapshot is
                        // saved in receiver so a resume at label 3 can merge the history result
                        // into it.
                        if (state <= 3) {
                            if (state == 3) {
                                snapshot = receiver as PopupEvidenceSnapshot
                                ResultKt.throwOnFailure(tag)
                                snapshot = PopupEvidenceMerger.merge(snapshot, tag as PopupEvidenceSnapshot)
                            } else if (historyEnabled.value as Boolean) {
                                session.setStatus(LocalizedStrings.getString("scan_history_analysis"))
                                receiver = snapshot
                                label = 3
                                val history = CoroutineLaunchers.withContextTask(Dispatchers.IO, UsageHistoryLambda(historyAnalyzer, null, 2), this)
                                if (history === suspended) {
                                    return suspended
                                }
                                snapshot = PopupEvidenceMerger.merge(snapshot, history as PopupEvidenceSnapshot)
                            }
                        }
                        lateinit var scanResult: EvidenceCollectionResult
                        lateinit var reportOwner: AdwareCleanerViewModel
                        var reportOutcome: Any? = null
                        if (state <= 4) {
                            val scanOutcome: Any?
                            if (state == 4) {
                                ResultKt.throwOnFailure(tag)
                                scanOutcome = tag
                            } else {
                                // collectEvidence gets the history flag, the merged snapshot, the
                                // timing step, the definitions step, the session step, the session
                                // callback and a clock lambda, and its result is read as an
                                // EvidenceCollectionResult.
                                val runner = SharingStartedMode(0)
                                val startTime = Ref.LongRef()
                                // The start time is taken immediately before runner.collectEvidence.
                                startTime.element = System.currentTimeMillis()
                                val includeHistory = historyEnabled.value as Boolean
                                val timing = ScanTimingLambda(session, startTime, null)
                                val definitionsStep = CandidatePackagesLambda(session, definitions, null, 7)
                                val sessionStep = CandidateVerifyLambda(session, null, 2)
                                val callback = SessionCallbackLambda(session, null)
                                receiver = null
                                label = 4
                                scanOutcome = suspend { runner.collectEvidence(includeHistory, snapshot, timing, definitionsStep,
                                    sessionStep, callback, ScanClockLambda(11)) }.startCoroutineUninterceptedOrReturn(this)
                                if (scanOutcome === suspended) {
                                    return suspended
                                }
                            }
                            // The report is built on the IO dispatcher from the allowlist set, the
                            // scanner, the definitions and the collected evidence, so allowlisted
                            // entries can be filtered there.
                            scanResult = scanOutcome as EvidenceCollectionResult
                            val scanner = session.adwareScanner
                            val filter = session.allowlistState.value as Set<*>
                            val evidence = scanResult.evidence
                            receiver = null
                            // scanResult and the session are saved in argument and thirdArg
                            // because the label 5 branch restores both from those slots.
                            argument = scanResult
                            thirdArg = session
                            label = 5
                            reportOutcome = CoroutineLaunchers.withContextTask(Dispatchers.IO, ReportScanLambda(filter, scanner, definitions, evidence, null), this)
                            if (reportOutcome === suspended) {
                                return suspended
                            }
                            reportOwner = session
                        } else if (state == 5) {
                            reportOwner = thirdArg as AdwareCleanerViewModel
                            scanResult = argument as EvidenceCollectionResult
                            ResultKt.throwOnFailure(tag)
                            reportOutcome = tag
                        }
                        lateinit var packagesOwner: AdwareCleanerViewModel
                        var packagesOutcome: Any? = null
                        if (state <= 5) {
                            // The report is stored before scanResult is read back below.
                            reportOwner.scanResult = reportOutcome as ScanResult?
                            val repository = session.appInfoLoader
                            val report = session.scanResult
                            val packageNames: List<Any?>
                            // One package name is added per finding, in finding order and with
                            // duplicates kept, so three findings give a list of three names.
                            if (report != null) {
                                val findings = report.findings
                                val names = ArrayList<Any?>(findings.size)
                                packageNames = names
                                val size = findings.size
                                var index = 0
                                while (index < size) {
                                    val finding = findings.get(index)
                                    index++
                                    names.add((finding as AdwareFinding).app.packageName)
                                }
                            } else {
                                // With no report, emptyList() is passed instead of a list of finding
                                // package names.
                                packageNames = emptyList()
                            }
                            receiver = null
                            argument = scanResult
                            thirdArg = session
                            label = 6
                            // The package lookup runs on the IO dispatcher, and its result is read
                            // back as a list of strings at the next step.
                            packagesOutcome = CoroutineLaunchers.withContextTask(Dispatchers.IO, PackageLookupLambda(repository, packageNames, null), this)
                            if (packagesOutcome === suspended) {
                                return suspended
                            }
                            packagesOwner = session
                        } else if (state == 6) {
                            packagesOwner = thirdArg as AdwareCleanerViewModel
                            scanResult = argument as EvidenceCollectionResult
                            ResultKt.throwOnFailure(tag)
                            packagesOutcome = tag
                        }
                        if (state <= 6) {
                            val knownPackages = packagesOutcome as List<String>
                            // The related packages are published before the status is chosen.
                            packagesOwner.relatedPackagesState.value = knownPackages
                            val report = session.scanResult
                            val findingCount: Int
                            if (report != null) {
                                // Only active findings count here, so a report whose findings are
                                // all inactive is treated like an empty one.
                                findingCount = report.activeFindings().size
                            } else {
                                findingCount = 0
                            }
                            // scannedCount fills the first format argument of every status message
                            // below.
                            val scannedCount = scanResult.scannedCount
                            val handledCount = scanResult.handledPackages.size
                            // Status selection: with no active findings but packages handled this
                            // round or this scan, the total is shown. For example, retryCount
                            // 2 plus handledCount 1 shows 3. The clean message appears only when
                            // nothing was found and nothing was handled. Findings with auto-handle
                            // either handle synchronously or, with popup evidence enabled, suspend
                            // at label 7. Otherwise the status asks for review.
                            if (findingCount == 0 && session.retryCount + handledCount > 0) {
                                val format = LocalizedStrings.getString("scan_done_inround")
                                val total = handledCount + session.retryCount
                                session.setStatus(String.format(format, scannedCount, total))
                            } else if (findingCount == 0) {
                                session.setStatus(String.format(LocalizedStrings.getString("scan_done_clean"), scannedCount))
                            } else if (autoHandle.value as Boolean && session.popupEvidenceEnabled != true) {
                                session.enqueueFindings()
                            } else if (autoHandle.value as Boolean && session.popupEvidenceEnabled == true) {
                                // All three slots are cleared because the resume at label 7 reads
                                // nothing from them.
                                receiver = null
                                argument = null
                                thirdArg = null
                                label = 7
                                if (suspend { session.runAutoClean() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                    return suspended
                                }
                            } else {
                                session.setStatus(String.format(LocalizedStrings.getString("scan_done_review"),
                                    scannedCount, findingCount))
                            }
                        } else {
                            // Only a resume at label 7 reaches this branch, and it just checks the
                            // result of runAutoClean.
                            ResultKt.throwOnFailure(tag)
                        }
                    } catch (e: Exception) {
                        // The status reads as the localized prefix, a colon, and the exception
                        // message. When the message is null the class simple name is used, for
                        // example IOException.
                        val prefix = LocalizedStrings.getString("scan_failed")
                        var message = e.message
                        if (message == null) {
                            message = e.javaClass.simpleName
                        }
                        session.setStatus("$prefix: $message")
                    }
                } catch (e: Throwable) {
                    // Even on failure the scan service is stopped and the loading flag cleared
                    // before the Throwable is rethrown.
                    ScanServiceLauncher.stop(appContext)
                    session.definitionsLoading = false
                    throw e
                }
                // The same cleanup runs after success or after a handled Exception, and the body
                // then returns Unit.
                ScanServiceLauncher.stop(appContext)
                session.definitionsLoading = false
                return unit
            }
            5 -> {
                // The recomposer body keeps its own state machine in awaitRecomposer, which reads
                // and writes the same label field.
                return this.awaitRecomposer(tag)
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(tag)
                } else {
                    ResultKt.throwOnFailure(tag)
                    // receiver here is the CoroutineScope passed to create, and the collector may
                    // use it to launch work while the flow is collected.
                    val scope = receiver as CoroutineScope
                    val producer = argument as Flow<*>
                    // The collector is built from the scope and the three stored arguments. label is
                    // set before the collect so the resume enters state 1.
                    val block = TransformingCollector(scope, thirdArg as (Any?, Any?) -> Any?, firstArg as (Any?) -> Any?, secondArg as CollectorTarget, null)
                    label = 1
                    // Collection runs with this instance as its continuation. A suspended result
                    // is passed up, and otherwise the body returns Unit.
                    if (suspend { producer.collect(block) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
        }
    }
}
