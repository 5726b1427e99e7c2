package app.wheel.spin

/** The label of a segment as it goes into the spin seed (the segment itself). */
class SegmentLabelTransform(private val kind: Int) : (String) -> CharSequence {
    override fun invoke(segment: String): CharSequence = segment
}
