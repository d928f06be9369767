// Stand-in for a Compose runtime lambda class (library piece ScanCoroutine calls); variant 0 reads the state's value.
package unnamed

class mp(private val variant: Int, private val source: tq0) : () -> Any? {
    override fun invoke(): Any? = source.value
}
