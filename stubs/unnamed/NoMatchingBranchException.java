// Stand-in for Kotlin's NoWhenBranchMatchedException under a renamed name (library piece the decompiled code calls).
package unnamed;

public final class NoMatchingBranchException extends kotlin.NoWhenBranchMatchedException {
}
