/*
 * Draws the whole screen in one composition pass. invoke fetches the shared view model, and each
 * helper then emits text, buttons and fields straight into the Composer. Screen state lives in two
 * places: the view model, whose state values the branches read and whose methods the buttons call,
 * and small MutableStates kept in the composer's slots through the private remember helper. Each
 * if or when over those values opens a replace group with its own key and closes it after the
 * branch, so remembered state stays with the branch that created it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.taltavel.adwarecleaner.data.AdwareFinding
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * The root content MainActivity sets. It takes the view model from the activity's store; without a
 * session it shows the login screen, otherwise the header, the tab row and the chosen tab. The
 * permissions are checked again each time the activity resumes.
 */
object MainScreen : Function2<Any?, Any?, Any?> {
    /**
     * Order matters: a tab's position is its number in signedInScreen's when and in the group key
     * 100 + index; each string is a text key passed to Label.
     */
    private val tabs = listOf("tab_virus", "tab_overlay", "tab_imei_list", "tab_imei_query")

    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        // The local context must be a HostActivity, or this cast throws ClassCastException.
        val activity = composer.consume(ComposeContentView.LocalContext) as HostActivity
        // The provider is backed by the activity's store, so later compositions get the same view
        // model; the factory only runs when the store has none yet.
        val viewModel = ViewModelProvider.create(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
                AdwareCleanerViewModel(activity.application) as T
        })[AdwareCleanerViewModel::class]
        // Set again on every composition of this content.
        activity.setOnResumeAction(NoArgFunction { viewModel.refreshPermissions() })
        column(composer) {
            // Keys 1 and 2 keep the login fields' remembered states apart from the signed-in
            // screen's.
            if (viewModel.session == null) {
                composer.startReplaceGroup(1)
                loginScreen(viewModel, activity, composer)
            } else {
                composer.startReplaceGroup(2)
                signedInScreen(viewModel, activity, composer)
            }
            composer.endReplaceGroup()
        }
        return Unit
    }

    private fun loginScreen(viewModel: AdwareCleanerViewModel, context: Context, composer: Composer) {
        // Filled from the remembered credentials, if any.
        val saved = viewModel.settingsPrefs.prefs
        // The initializer runs only on the first composition of this slot; after that, typing
        // changes the state and the prefs are not read again.
        val username = composer.remember { mutableStateOf(saved.getString("username", null).orEmpty()) }
        val password = composer.remember {
            // A stored password that fails to decrypt leaves the field empty instead of throwing.
            mutableStateOf(saved.getString("password_blob", null)?.let { runCatching { SessionStorage.decrypt(it) }.getOrNull() }.orEmpty())
        }
        val showPassword = composer.remember { mutableStateOf(false) }
        // The box starts ticked whenever a username entry exists in the prefs.
        val remember = composer.remember { mutableStateOf(saved.contains("username")) }
        text(LocalizedStrings.getString("app_title"), composer)
        text(LocalizedStrings.getString("login_subtitle"), composer)
        TextFieldKt.TextField(username.value, { value: Any? -> username.value = value as String }, LocalizedStrings.getString("username"), false, null, composer)
        TextFieldKt.TextField(password.value, { value: Any? -> password.value = value as String }, LocalizedStrings.getString("password"), !showPassword.value, null, composer)
        checkboxRow(showPassword, "show_password", composer)
        checkboxRow(remember, "remember_me", composer)
        UiComponents.Button(NoArgFunction {
            // Set before the coroutine starts; the login runs in viewModelScope, so it is not
            // cancelled when this composition leaves.
            viewModel.definitionsLoading = true
            viewModel.viewModelScope.launch {
                // The field and checkbox values are read when the button is clicked, not when it
                // is composed.
                AuthCoroutine().login(viewModel, username.value, password.value, remember.value)
            }
        }, null, !viewModel.isBusy(), null, null, null, null, ComposableLambda(-1, true, ScanScreenContent(viewModel, -1)), composer, 0, 0)
        row(composer) {
            text(LocalizedStrings.getString("language"), composer)
            // Only these two language codes are offered.
            for (language in listOf("tr", "en")) {
                UiComponents.Button(NoArgFunction { LocalizedStrings.setLanguage(context, language) }, null, true, null, null, null, null,
                    ComposableLambda(language.hashCode(), true, Preconditions.Label(language)), composer, 0, 0)
            }
        }
        StatusComponents.Status(viewModel.status, viewModel.isBusy(), composer, 0, 0)
    }

    private fun signedInScreen(viewModel: AdwareCleanerViewModel, activity: HostActivity, composer: Composer) {
        // Holds 0 to 3, an index into tabs; it is remembered inside group 2, so it starts at 0
        // again after signing out and back in.
        val selectedTab = composer.remember { mutableStateOf(0) }
        // The pending package of the queue opens in the system uninstall dialog; when the dialog
        // returns, the result goes to the queue, which counts it and opens the next one.
        val launcher = composer.remember { activity.launcherFor { result: Any? -> ScanScreenActions(viewModel, 1).invoke(result) } }
        // The pending package is passed as the effect's key.
        Effects.launchedEffect(composer, PackageUninstallJob(viewModel, launcher, null, 1), viewModel.pendingPackageState.value)
        ScanScreenContent(viewModel, 2).invoke(ItemScope.INSTANCE, composer, 0)
        row(composer) {
            tabs.forEachIndexed { index, key ->
                UiComponents.Button(NoArgFunction { selectedTab.value = index }, null, selectedTab.value != index, null, null, null, null,
                    ComposableLambda(key.hashCode(), true, Preconditions.Label(key)), composer, 0, 0)
            }
        }
        // Each tab gets its own group, e.g. tab 3 uses 103, so the route, search, phone and IMEI
        // states of one tab are not handed to another.
        composer.startReplaceGroup(100 + selectedTab.value)
        when (selectedTab.value) {
            0 -> {
                // A finding's detail is shown instead of the list while it is open.
                val finding = viewModel.detailState.value
                // The detail view's confirming state lives in group 41, so it starts false each
                // time a detail is opened.
                composer.startReplaceGroup(if (finding == null) 40 else 41)
                if (finding == null) virusTab(viewModel, activity, composer) else detailView(viewModel, finding, composer)
                composer.endReplaceGroup()
            }
            1 -> LazyListContent.LazyColumn(null, ScanScreenActions(viewModel, 2), composer)
            2 -> imeiListTab(viewModel, composer)
            3 -> imeiQueryTab(viewModel, composer)
        }
        composer.endReplaceGroup()
    }

    /**
     * The definitions card, refresh, the scan buttons, auto clean and the status; the assistant card
     * while the accessibility helper is off and the usage-access card while usage access is missing;
     * then the findings.
     */
    private fun virusTab(viewModel: AdwareCleanerViewModel, activity: HostActivity, composer: Composer) =
        LazyListContent.LazyColumn(null, { scope: Any? ->
            LazyListContent.item(scope as LazyListContent, ComposableLambda(3, true, ScanScreenContent(viewModel, 3)))
            // Item keys 3, 11, 4 to 6, 14 and 15 differ from one another; finding rows are keyed
            // by the hash of their package name.
            LazyListContent.item(scope, ComposableLambda(11, true, { _: Any?, itemComposer: Any?, _: Any? ->
                UiComponents.Button(NoArgFunction { viewModel.refreshDefinitions() }, null, !viewModel.isBusy(), null, null, null, null,
                    ComposableLambda(12, true, Preconditions.Label("refresh_definitions")), itemComposer as Composer, 0, 0)
            }))
            // Emits ScanScreenContent cases 4, 5 and 6 in that order.
            for (case in 4..6) {
                LazyListContent.item(scope, ComposableLambda(case, true, ScanScreenContent(viewModel, case)))
            }
            if (!viewModel.assistantEnabled) {
                LazyListContent.item(scope, ComposableLambda(14, true, { _: Any?, itemComposer: Any?, _: Any? ->
                    assistantCard(activity, itemComposer as Composer)
                }))
            }
            if (!viewModel.usageAccessGranted) {
                LazyListContent.item(scope, ComposableLambda(15, true, ComposeContentLambda(activity, viewModel, 0)))
            }
            FindingRows.items(scope, viewModel)
        }, composer)

    private fun assistantCard(context: Context, composer: Composer) =
        BuildersKt.Card(null, null, null, null, ComposableLambda(16, true, { _: Any?, cardComposer: Any?, _: Any? ->
            text(LocalizedStrings.getString("assistant_title"), cardComposer as Composer)
            text(LocalizedStrings.getString("assistant_body"), cardComposer)
            // The context here is the HostActivity, so the settings screen opens without a
            // new-task flag.
            button("assistant_grant", true, cardComposer) { context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)) }
        }), composer, 0, 0)

    /**
     * The finding's lines and its buttons: allowlist add or remove (used by the next scan), clean
     * (asks for confirmation first; confirming queues it, or cleans it up with root) and close (cancel).
     */
    private fun detailView(viewModel: AdwareCleanerViewModel, finding: AdwareFinding, composer: Composer) {
        val confirming = composer.remember { mutableStateOf(false) }
        val packageName = finding.app.packageName
        // Keys 42 and 43 keep the list view and the confirmation view in separate groups.
        composer.startReplaceGroup(if (confirming.value) 43 else 42)
        if (confirming.value) {
            text(LocalizedStrings.getString("removal_title"), composer)
            text("${finding.app.label} ($packageName) ${LocalizedStrings.getString("removal_body")}", composer)
            row(composer) {
                // Disabled while the view model reports busy, so it cannot be confirmed twice
                // while work is under way.
                button("removal_confirm", !viewModel.isBusy(), composer) { ScanActionHandler(viewModel, 1).invoke() }
                button("cancel", true, composer) { confirming.value = false }
            }
        } else {
            for (line in FindingRows.lines(finding)) {
                text(line, composer)
            }
            // Read on each composition; the button passes the opposite value, so one tap toggles
            // it.
            val allowlisted = packageName in viewModel.allowlistState.value
            row(composer) {
                button(if (allowlisted) "whitelist_remove" else "whitelist_add", true, composer) { viewModel.setAllowlisted(packageName, !allowlisted) }
                button("clean", !viewModel.isBusy(), composer) { confirming.value = true }
                button("cancel", true, composer) { ScanActionHandler(viewModel, 0).invoke() }
            }
        }
        composer.endReplaceGroup()
    }

    /**
     * The key's hash is also the label lambda's key, so buttons with different keys do not share
     * slots.
     */
    private fun button(key: String, enabled: Boolean, composer: Composer, onClick: () -> Unit) =
        UiComponents.Button(NoArgFunction { onClick() }, null, enabled, null, null, null, null,
            ComposableLambda(key.hashCode(), true, Preconditions.Label(key)), composer, 0, 0)

    /**
     * These names are passed to searchImei and also form the label keys, e.g. "route_used".
     */
    private val routes = listOf("all", "registered", "used", "dropped")

    private fun imeiListTab(viewModel: AdwareCleanerViewModel, composer: Composer) {
        // The list starts on "all" with an empty search each time the tab is opened.
        val route = composer.remember { mutableStateOf("all") }
        val search = composer.remember { mutableStateOf("") }
        text(LocalizedStrings.getString("imei_list_title"), composer)
        row(composer) {
            for (name in routes) {
                UiComponents.Button(NoArgFunction { route.value = name }, null, route.value != name, null, null, null, null,
                    ComposableLambda(name.hashCode(), true, Preconditions.Label("route_$name")), composer, 0, 0)
            }
        }
        TextFieldKt.TextField(search.value, { value: Any? -> search.value = value as String }, LocalizedStrings.getString("search_hint"), false, null, composer)
        // Only the search is trimmed, e.g. " 35 " is sent as "35"; the route is the one currently
        // selected.
        UiComponents.Button(NoArgFunction { viewModel.searchImei(route.value, search.value.trim()) }, null, true, null, null, null, null,
            ComposableLambda(13, true, Preconditions.Label("refresh")), composer, 0, 0)
        text(viewModel.imeiListStatusState.value, composer)
        LazyListContent.LazyColumn(null, ScanScreenActions(viewModel, 0), composer)
    }

    private fun imeiQueryTab(viewModel: AdwareCleanerViewModel, composer: Composer) {
        val phone = composer.remember { mutableStateOf("") }
        val imei = composer.remember { mutableStateOf("") }
        TextFieldKt.TextField(phone.value, { value: Any? -> phone.value = value as String }, LocalizedStrings.getString("phone_number"), false, null, composer)
        // Passes only exactly 10 digits not starting with 0, e.g. "5123456789"; "512345678" gives
        // the message with length 9.
        val phoneProblem = if (phone.value.length == 10 && phone.value.all { it.isDigit() } && !phone.value.startsWith("0")) null
            else String.format(LocalizedStrings.getString("phone_exact_10"), phone.value.length)
        TextFieldKt.TextField(imei.value, { value: Any? -> imei.value = value as String }, LocalizedStrings.getString("imei_label"), false, null, composer)
        // Digits are checked first, then the length; an empty string passes the digit check and
        // fails the length with 0.
        val imeiProblem = when {
            !imei.value.all { it.isDigit() } -> LocalizedStrings.getString("imei_digits_only")
            imei.value.length != 15 -> String.format(LocalizedStrings.getString("imei_exact_15"), imei.value.length)
            else -> null
        }
        // The checks show once something is typed; the query needs both to pass.
        text(listOfNotNull(phoneProblem.takeIf { phone.value.isNotEmpty() }, imeiProblem.takeIf { imei.value.isNotEmpty() }).joinToString("\n"), composer)
        // Enabled only when both checks pass and no query is running; an empty field still has a
        // problem, so it keeps the button off.
        UiComponents.Button(NoArgFunction { viewModel.queryImei(phone.value, imei.value) }, null,
            phoneProblem == null && imeiProblem == null && !viewModel.imeiQueryRunningState.value, null, null, null, null,
            ComposableLambda(0, true, ScanScreenContent(viewModel, 0)), composer, 0, 0)
        // ScanScreenContent case 1 is drawn inline here, not as a list item.
        ScanScreenContent(viewModel, 1).invoke(ItemScope.INSTANCE, composer, 0)
        val outcome = viewModel.imeiOutcome.value
        // Groups 20 and 21 separate the empty state from the outcome view.
        composer.startReplaceGroup(if (outcome == null) 20 else 21)
        if (outcome != null) ComposeContentLambda(outcome, viewModel, 2).invoke(ItemScope.INSTANCE, composer, 0)
        composer.endReplaceGroup()
        text(LocalizedStrings.getString("recent_queries"), composer)
        for (record in viewModel.imeiHistory.value) {
            // A movable group keyed by row_uid keeps each row's slots with its record when the
            // history order changes.
            composer.startMovableGroup(22, record.row_uid)
            text(listOf(record.imei, record.status, record.model.orEmpty(), record.created_at.orEmpty()).joinToString(" · "), composer)
            composer.endMovableGroup()
        }
    }

    private fun checkboxRow(state: MutableState<Boolean>, key: String, composer: Composer) = row(composer) {
        // The checkbox writes its new value straight into the state it shows.
        CheckboxKt.Checkbox(state.value, { checked: Any? -> state.value = checked as Boolean }, composer)
        text(LocalizedStrings.getString(key), composer)
    }

    private fun text(value: String, composer: Composer) =
        TextKt.Text(value, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)

    private fun column(composer: Composer, children: () -> Unit) =
        node(ColumnKt.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0), composer, children)

    private fun row(composer: Composer, children: () -> Unit) =
        node(RowKt.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 0), composer, children)

    /**
     * Children must come between startNode and end(true); leaving out end would unbalance the
     * composer's groups.
     */
    private fun node(policy: MeasurePolicy, composer: Composer, children: () -> Unit) {
        UiComponents.startNode(composer, policy, null)
        children()
        composer.end(true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.remember(init: () -> T): T {
        val value = rememberedValue()
        // The Empty sentinel marks a slot with nothing stored, so a remembered null is still
        // returned and init runs only once per slot.
        if (value !== ComposerCompanion.Empty) return value as T
        return init().also { updateRememberedValue(it) }
    }
}
