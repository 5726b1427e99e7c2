package app.horoscope;

import D6.e_2;

import S6.i_2;

import android.content.Context;

import app.repository.CardRepository;
import app.review.ProviderFactory;

public final class HoroscopeStrings {
    public final String[] signNames;
    public final String[] signSymbols;
    public final Object lazyItems;
    public final int size;
    public final W6.c_2 signIndex;

    public HoroscopeStrings(Context context) {
        i_2.f(context, "context");
        // signNames and signSymbols are parallel arrays of five, matched by index. size is taken
        // from signNames, so both must stay the same length.
        this.signNames = new String[]{context.getString(2131886225), context.getString(2131886226), context.getString(2131886227), context.getString(2131886228), context.getString(2131886229)};
        this.signSymbols = new String[]{context.getString(2131886230), context.getString(2131886231), context.getString(2131886232), context.getString(2131886233), context.getString(2131886234)};
        // ResultBuilder type 0 reads this value as the List of element names.
        this.lazyItems = CardRepository.lazy(e_2.NONE, new ProviderFactory(7, this));
        this.size = this.signNames.length;
        this.signIndex = E6.i_2.P(this.signNames);
    }
}
