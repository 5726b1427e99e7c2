package app.horoscope2

import android.content.Context
import com.alnevex.myluckyapp.R

/** The gemstones of the gemstone section, as (name, icon) resources by index. */
class ZodiacIconSet(@JvmField val context: Context) {
    companion object {
        @JvmField
        val icons: Array<Pair<Int, Int>> = arrayOf(
            R.string.gem_garnet to R.drawable.ic_card_default,
            R.string.gem_amethyst to R.drawable.ic_card_default,
            R.string.gem_aquamarine to R.drawable.ic_card_default,
            R.string.gem_diamond to R.drawable.ic_card_default,
            R.string.gem_emerald to R.drawable.ic_card_default,
            R.string.gem_pearl to R.drawable.ic_card_default,
            R.string.gem_ruby to R.drawable.ic_card_default,
            R.string.gem_peridot to R.drawable.ic_card_default,
            R.string.gem_sapphire to R.drawable.ic_card_default,
            R.string.gem_opal to R.drawable.ic_card_default,
            R.string.gem_topaz to R.drawable.ic_card_default,
            R.string.gem_turquoise to R.drawable.ic_card_default,
        )
    }
}
