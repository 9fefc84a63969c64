/*
 * Exposes the splitting state only through the companion's accessors a, b, c and d, each returning
 * one private constructor value of the sequence passed in. iterator() hands this sequence to d_2.
 */
package f.g

/**
 * A [Sequence] of the ranges of [input] between the delimiters that [getNextMatch] finds, starting
 * at [startIndex]; a positive [limit] caps the number of ranges, the last one taking the rest.
 */
class e_2(
        private val input: CharSequence,
        private val startIndex: Int,
        private val limit: Int,
        private val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = d_2(this)

    companion object {
        fun a(sequence: e_2) = sequence.getNextMatch
        fun b(sequence: e_2) = sequence.input
        fun c(sequence: e_2) = sequence.limit
        fun d(sequence: e_2) = sequence.startIndex
    }
}
