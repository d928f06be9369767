/*
 * Gathers many small single-argument functions into one class, and the mode given at construction
 * picks the body that invoke runs; the companion holds one shared instance for each mode. Several
 * modes form inverse pairs that move two 32-bit values into and out of one Long, with the first
 * value in the high half and the second in the low half. Modes 1, 2, 20 and 21 store raw float
 * bits, while 26 to 29 store signed ints. Modes 7 to 12 read a text cursor state and return an
 * EditDelta whose first argument is the distance back from the cursor and whose second is the
 * distance forward, or null when no target exists.
 */
package unnamed

/**
 * Single-argument converters and callbacks that share one class; [mode] selects the
 * branch that [invoke] runs.
 */
class ValueConverter(arity: Int, @JvmField val mode: Int) : LambdaBase(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any mode above 28 falls to the else branch; the companion creates no mode above 29.
        return when (this.mode) {

            0 -> {
                val receiver = p1 as SemanticsReceiver
                val key = SemanticsKeys.unitFlag
                // Unit is stored as the value, so the key works purely as a presence flag.
                receiver.put(key, Unit)
                Unit
            }

            1 -> {
                val packed = (p1 as ElapsedTime).packedValue
                // The mask clears bits 63 and 31, the sign bit of each packed float half.
                val masked = packed and 0x7fffffff7fffffffL
                // Both halves holding the NaN pattern (sign ignored) marks an unspecified value.
                if (masked != 9205357640488583168L) {
                    // The high 32 bits hold the first float's raw bits and the low 32 bits the
                    // second; for example, 1.0f and 2.0f unpack from 0x3F800000_40000000.
                    var hi = (packed ushr 32).toInt()
                    var lo = (packed and 4294967295L).toInt()
                    FloatPair(Float.fromBits(hi), Float.fromBits(lo))
                } else {
                    VectorConstants.unspecifiedPair
                }
            }

            2 -> {
                val pair = p1 as FloatPair
                val x = pair.first
                val y = pair.second
                // The second float's bits are masked to 32 before the OR, because toLong
                // sign-extends a negative Int and would otherwise fill the high half with ones.
                val hi = x.toRawBits().toLong()
                ElapsedTime(hi shl 32 or (y.toRawBits().toLong() and 4294967295L))
            }

            3 -> {
                // Modes 3, 4, 6 and 14 to 18 only cast the argument (16 and 18 also read its
                // value), so a wrong type throws ClassCastException, and otherwise they return
                // Unit.
                val event = p1 as FlowEvent
                Unit
            }

            4 -> {
                val update = p1 as StateUpdate
                Unit
            }

            5 -> {
                val receiver = p1 as SemanticsReceiver
                val key = SemanticsKeys.booleanFlag
                // Unlike mode 0, this branch stores true through the key's setValue rather than
                // calling put.
                key.setValue(receiver, true)
                Unit
            }

            6 -> {
                val node = p1 as ModifierBridge
                Unit
            }

            7 -> {
                val state = p1 as TextCursorState
                val selection = state.selection
                // Only the low 32 bits of selection are taken as the cursor offset; the high half
                // is not read.
                val lo = (selection and 4294967295L).toInt()
                val text = state.content.text
                // Example: with the cursor at 10 and the preceding break at 7, the result is
                // EditDelta(3, 0).
                val offset: Int = TextOffsets.findPrecedingBreak(lo, text)
                EditDelta(lo - offset, 0)
            }

            8 -> {
                val state = p1 as TextCursorState
                val text = state.content.text
                val selection = state.selection
                val lo = (selection and 4294967295L).toInt()
                val next = TextOffsets.findFollowingBreak(lo, text)
                // A result of -1 means there is no following break, and null is returned; with the
                // cursor at 4 and a break at 9, the result is EditDelta(0, 5).
                if (next != -1) {
                    EditDelta(0, next - lo)
                } else {
                    null
                }
            }

            9 -> {
                val state = p1 as TextCursorState
                // A null offset from the state yields null; otherwise the cursor offset minus the
                // target offset gives the backward distance.
                val intValue: Int? = state.previousOffset()?.toInt()
                if (intValue != null) {
                    val selection = state.selection
                    val lo = (selection and 4294967295L).toInt()
                    EditDelta(lo - intValue, 0)
                } else {
                    null
                }
            }

            10 -> {
                val state = p1 as TextCursorState
                val intValue: Int? = state.nextOffset()?.toInt()
                if (intValue != null) {
                    val selection = state.selection
                    val lo = (selection and 4294967295L).toInt()
                    EditDelta(0, intValue - lo)
                } else {
                    null
                }
            }

            11 -> {
                val state = p1 as TextCursorState
                // Modes 11 and 12 follow the same pattern as 9 and 10, using previousBoundary and
                // nextBoundary on the state.
                val intValue: Int? = state.previousBoundary()?.toInt()
                if (intValue != null) {
                    val selection = state.selection
                    val lo = (selection and 4294967295L).toInt()
                    EditDelta(lo - intValue, 0)
                } else {
                    null
                }
            }

            12 -> {
                val state = p1 as TextCursorState
                val intValue: Int? = state.nextBoundary()?.toInt()
                if (intValue != null) {
                    val selection = state.selection
                    val lo = (selection and 4294967295L).toInt()
                    EditDelta(0, intValue - lo)
                } else {
                    null
                }
            }

            13 -> {
                val items = p1 as List<*>
                // Index 1 holds the orientation flag and index 0 the offset, so a saved list must
                // keep that order.
                val vertical = items[1] as Boolean
                val orientation = if (vertical) {
                    LayoutOrientation.Vertical
                } else {
                    LayoutOrientation.Horizontal
                }
                val offset = items[0] as Float
                OrientedOffset(orientation, offset)
            }

            14 -> {
                val event = p1 as UserEvent
                Unit
            }

            15 -> {
                val items = p1 as List<*>
                Unit
            }

            16 -> {
                val index = (p1 as IntValue).value
                Unit
            }

            17 -> {
                val items = p1 as List<*>
                Unit
            }

            18 -> {
                val index = (p1 as IntValue).value
                Unit
            }

            19 -> {
                (p1 as Function0<*>).invoke()
                Unit
            }

            20 -> {
                val packed = (p1 as PackedDimensions).packedValue
                // This unpacks the same way as mode 1 but skips the unspecified check, so NaN bits
                // come through unchanged.
                FloatPair(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0x00000000_FFFFFFFFL).toInt()))
            }

            21 -> {
                val pair = p1 as FloatPair
                val x = pair.first
                val y = pair.second
                val hi = x.toRawBits().toLong()
                PackedDimensions(hi shl 32 or (y.toRawBits().toLong() and 4294967295L))
            }

            22 -> {
                val length = (p1 as LengthValue).value
                val result: SingleFloat = SingleFloat(length)
                result
            }

            23 -> {
                val value = (p1 as SingleFloat).value
                val result: LengthValue = LengthValue(value)
                result
            }

            24 -> {
                // Any Number is narrowed with toFloat, so a Double or a large Long may lose
                // precision.
                val value = (p1 as Number).toFloat()
                val result: SingleFloat = SingleFloat(value)
                result
            }

            25 -> {
                val value = (p1 as SingleFloat).value
                value
            }

            26 -> {
                val packed = (p1 as PackedIntPair).packedValue
                val hi = (packed ushr 32).toInt()
                // Each half is a signed Int converted to Float; for example, packed
                // 0xFFFFFFFF_00000005 gives (-1.0, 5.0).
                val x = hi.toFloat()
                val lo = (packed and 4294967295L).toInt()
                val y = lo.toFloat()
                FloatPair(x, y)
            }

            27 -> {
                val pair = p1 as FloatPair
                // Math.round on a Float rounds half up to an Int, so 2.5 becomes 3 and -2.5
                // becomes -2.
                val x = Math.round(pair.first).toLong()
                val y = Math.round(pair.second).toLong()
                // y is masked to 32 bits, so a negative second value cannot overwrite the high
                // half.
                PackedIntPair(x shl 32 or (y and 4294967295L))
            }

            28 -> {
                val packed = (p1 as PackedIntSize).packedValue
                val hi = (packed ushr 32).toInt()
                val width = hi.toFloat()
                val lo = (packed and 4294967295L).toInt()
                val height = lo.toFloat()
                FloatPair(width, height)
            }

            else -> {
                val pair = p1 as FloatPair
                val roundedWidth = Math.round(pair.first)
                // Example: (-3.4, 7.6) rounds to -3 and 8, the width clamps to 0, and the packed
                // result is 0 in the high half and 8 in the low half.
                val width = if (roundedWidth < 0) 0 else roundedWidth
                val roundedHeight = Math.round(pair.second)
                val height = if (roundedHeight < 0) 0 else roundedHeight
                val heightBits = height.toLong()
                PackedIntSize(width.toLong() shl 32 or (heightBits and 4294967295L))
            }
        }
    }

    companion object {
        /**
         * Every instance here passes arity 1, and each mode number ties a field to its branch in
         * invoke.
         */
        @JvmField
        val semanticsWriter: ValueConverter = ValueConverter(1, 0)

        /** The same instance as [semanticsWriter]: marks a selectable group. */
        @JvmField
        val GROUP: ValueConverter = semanticsWriter

        /**
         * Modes 1 and 2 are inverses except for the unspecified pattern, which mode 1 turns into
         * VectorConstants.unspecifiedPair.
         */
        @JvmField
        val longToPointF: ValueConverter = ValueConverter(1, 1)

        @JvmField
        val pointFToLong: ValueConverter = ValueConverter(1, 2)

        @JvmField
        val flowEventToUnit: ValueConverter = ValueConverter(1, 3)

        @JvmField
        val stateUpdateToUnit: ValueConverter = ValueConverter(1, 4)

        @JvmField
        val semanticsFlagWriter: ValueConverter = ValueConverter(1, 5)

        @JvmField
        val modifierToUnit: ValueConverter = ValueConverter(1, 6)

        /**
         * Modes 7 and 8 find their targets through TextOffsets, while modes 9 to 12 ask the state
         * for the target offset.
         */
        @JvmField
        val deletePreviousChar: ValueConverter = ValueConverter(1, 7)

        @JvmField
        val deleteNextChar: ValueConverter = ValueConverter(1, 8)

        @JvmField
        val deletePreviousWord: ValueConverter = ValueConverter(1, 9)

        @JvmField
        val deleteNextWord: ValueConverter = ValueConverter(1, 10)

        @JvmField
        val deleteToLineStart: ValueConverter = ValueConverter(1, 11)

        @JvmField
        val deleteToLineEnd: ValueConverter = ValueConverter(1, 12)

        /** Restores an [OrientedOffset] from a saved list (orientation flag, offset). */
        @JvmField
        val orientationLayout: ValueConverter = ValueConverter(1, 13)

        @JvmField
        val userEventToUnit: ValueConverter = ValueConverter(1, 14)

        @JvmField
        val listToUnit: ValueConverter = ValueConverter(1, 15)

        @JvmField
        val intValueToUnit: ValueConverter = ValueConverter(1, 16)

        @JvmField
        val listSizeToUnit: ValueConverter = ValueConverter(1, 17)

        @JvmField
        val intValueToUnitAlt: ValueConverter = ValueConverter(1, 18)

        @JvmField
        val runnableInvoke: ValueConverter = ValueConverter(1, 19)

        /**
         * Modes 20 and 21 use the same float-bit packing as modes 1 and 2, over PackedDimensions.
         */
        @JvmField
        val dimensionsToPointF: ValueConverter = ValueConverter(1, 20)

        @JvmField
        val pointFToDimensions: ValueConverter = ValueConverter(1, 21)

        @JvmField
        val lengthToSingle: ValueConverter = ValueConverter(1, 22)

        @JvmField
        val singleToLength: ValueConverter = ValueConverter(1, 23)

        @JvmField
        val floatToSingle: ValueConverter = ValueConverter(1, 24)

        @JvmField
        val singleToFloat: ValueConverter = ValueConverter(1, 25)

        /**
         * A round trip through mode 27 and then mode 26 can change values, because mode 27 rounds
         * to whole numbers.
         */
        @JvmField
        val intPairToPointF: ValueConverter = ValueConverter(1, 26)

        @JvmField
        val pointFToIntPair: ValueConverter = ValueConverter(1, 27)

        /**
         * Mode 28 reads the same signed int layout as mode 26, but from PackedIntSize.
         */
        @JvmField
        val intSizeToPointF: ValueConverter = ValueConverter(1, 28)

        /** Rounds both values and clamps negatives to zero. */
        @JvmField
        val pointFToIntSize: ValueConverter = ValueConverter(1, 29)
    }
}
