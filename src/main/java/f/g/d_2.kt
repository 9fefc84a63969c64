package f.g

/**
 * An [Iterator] that returns the ranges of substrings of a char sequence.
 */
class d_2 internal constructor(
        private val f_4: e_2
) : Iterator<IntRange> {
    /** The start index of the next range, i.e. the end index of the last match. */
    private var b: Int = e_2.d(f_4).coerceIn(0, e_2.b(f_4).length)
    /**
     * The index to search the next delimiter from, or -1 if there are no more ranges.
     */
    private var c: Int = b
    /** A range for the next item to yield, or `null` if an item hasn't been calculated yet. Note: this will be an empty range if the current position is past the end of input. */
    private var d: IntRange? = null
    /** The number of results yielded so far. */
    private var e: Int = 0
    /**
     * The state of the iterator - -1 for the next item needing to be calculated, 0 for being done, 1 for an item being ready.
     *
     * @see a
     */
    private var a: Int = -1

    /**
     * Calculates the next item, and sets [d] and the state accordingly.
     */
    private fun a() {
        // A negative search index means the last range was already produced, so the iterator is
        // finished.
        if (c < 0) {
            a = 0
            d = null
            return
        }

        val input = e_2.b(f_4)

        // With a positive limit, reaching it makes the rest of the input one final range; for a
        // limit of 2 the second result covers everything after the first match.
        if (e_2.c(f_4) > 0 && ++e >= e_2.c(f_4) || c > input.length) {
            // When the start is past the last index this range is empty, which still yields a
            // trailing empty piece.
            d = b..input.lastIndex
            c = -1
        } else {
            val match = e_2.a(f_4)(input, c)

            if (match == null) {
                d = b..input.lastIndex
                c = -1
            } else {
                // Given match (first, length), the piece ends before the delimiter; for input
                // "a,b" with a match at (1,1), the range is 0..0 and the next start is 2.
                d = b until match.first
                b = match.first + match.second
                // 下一个 startIndex，空范围需要额外增加 1（否则可能出现无限循环）
                c = b + (if (match.second == 0) 1 else 0)
            }
        }

        a = 1
    }

    override fun next(): IntRange {
        // Computing lazily lets hasNext() be called any number of times without advancing.
        if (a == -1) a()

        if (a == 0) throw NoSuchElementException()
        // Safe cast because state 1 is set only after d is assigned.
        val result = d as IntRange

        // Clean next to avoid keeping reference on yielded instance
        d = null
        a = -1

        return result
    }

    override fun hasNext(): Boolean {
        if (a == -1) a()
        return a == 1
    }
}
