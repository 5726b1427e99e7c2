/*
 * Keeps a context, while the gem table lives in the companion so it can be read without an
 * instance. Index i pairs a name string resource with a drawable resource.
 */
package app.horoscope

import android.content.Context
import com.alnevex.myluckyapp.R

/** The gemstones of the gemstone section, as (name, icon) resources by index. */
class GemstoneSet(@JvmField val context: Context) {
    /**
     * Twelve pairs, indices 0 to 11. Reordering them changes which gem each index shows.
     */
    companion object {
        @JvmField
        val icons: Array<Pair<Int, Int>> = arrayOf(
            R.string.gem_garnet to R.drawable.gem_garnet,
            R.string.gem_amethyst to R.drawable.gem_amethyst,
            R.string.gem_aquamarine to R.drawable.gem_aquamarine,
            R.string.gem_diamond to R.drawable.gem_diamond,
            R.string.gem_emerald to R.drawable.gem_emerald,
            R.string.gem_pearl to R.drawable.gem_pearl,
            R.string.gem_ruby to R.drawable.gem_ruby,
            R.string.gem_peridot to R.drawable.gem_peridot,
            R.string.gem_sapphire to R.drawable.gem_sapphire,
            R.string.gem_opal to R.drawable.gem_opal,
            R.string.gem_topaz to R.drawable.gem_topaz,
            R.string.gem_turquoise to R.drawable.gem_turquoise,
        )
    }
}
