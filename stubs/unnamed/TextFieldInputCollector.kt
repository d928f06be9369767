// Stand-in for the collector of a Compose text field's input flow (library piece ScanCoroutine calls): each value is kept as the state's input value.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TextFieldInputCollector(
    private val owner: LegacyTextFieldState,
    private val service: TextInputService,
    private val options: ImeOptions,
    private val mapping: OffsetMapping,
    private val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.inputValue = value
    }
}
