/*
 * Finds a Match for search text in one of two ways, chosen by the constructor that ran and
 * recorded in kind. The Context-and-EnumEntries constructor sets kind 0 and keys each LuckSection
 * by its upper-cased title, so match can answer with one map lookup wrapped in a SectionMatch. The
 * SearchResults-and-PersonalLuckManager constructor sets kind 1, and match scans the manager's
 * entries for a label equal to the value, ignoring case, and returns a ProviderSource. Both modes
 * return null when nothing is found.
 */
package app.luck;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.horoscope.LuckKind;
import app.horoscope.LuckSection;
import kotlin.enums.EnumEntries;
import app.keys.LuckEntry;
import app.lookup.SearchResults;

import app.personal.PersonalLuckManager;
import app.section.SectionMatch;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import java.util.Iterator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class CardLookupMatcher
implements Matcher {
    /**
     * Typed Object because the contents depend on kind: the Context and a LinkedHashMap of
     * sections for 0, SearchResults and PersonalLuckManager for 1.
     */
    public final Object source;
    public final Object table;
    public final int kind;

    public CardLookupMatcher(SearchResults searchResults, PersonalLuckManager personalLuckManager) {
        this.kind = 1;
        this.source = searchResults;
        this.table = personalLuckManager;
    }

    @Override
    public Match match(Context context, String name, String value) {
        // Only the two constructors set kind, to 0 or 1, so the default branch serves kind 1 and
        // can cast table to PersonalLuckManager.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                // Keys were upper-cased with Locale.ROOT, and so is value, so any case finds a section.
                LuckSection section = (LuckSection) ((LinkedHashMap) table).get(value.toUpperCase(Locale.ROOT));
                return section == null ? null : new SectionMatch(8, section);
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                LuckEntry[] luckEntries = ((PersonalLuckManager) this.table).entries;
                int n = luckEntries.length;
                LuckEntry luckEntry = null;
                int n2 = 0;
                // The first entry whose label passes the StringsKt.equals test wins; later entries
                // are never checked.
                while (n2 < n) {
                    LuckEntry candidate = luckEntries[n2];
                    // The true argument makes the comparison ignore case, so a label "Lucky"
                    // matches the value "lUCKY".
                    if (StringsKt.equals(candidate.getHolder().getLabel(context), value, true)) {
                        luckEntry = candidate;
                        break;
                    }
                    ++n2;
                }
                if (luckEntry == null) return null;
                // The value as typed, not the matched label, goes into the ProviderSource.
                return new ProviderSource((SearchResults)this.source, luckEntry, value);
        }
    }

    public CardLookupMatcher(Context context, EnumEntries lucks) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lucks, "lucks");
        this.source = context;
        ArrayList<LuckSection> arrayList = new ArrayList<LuckSection>();
        Iterator luckIterator = lucks.iterator();
        while (luckIterator.hasNext()) {
            LuckKind luckKind = (LuckKind)luckIterator.next();
            // source must already hold the Context here, which is why it is assigned before the
            // loop.
            LuckSection luckSection = luckKind.toSection((Context)this.source);
            // Kinds that yield no section are skipped, so the table can hold fewer entries
            // than the kinds.
            if (luckSection == null) continue;
            arrayList.add(luckSection);
        }
        // mapCapacity sizes the map for the section count at the default load factor, e.g. 30
        // sections give 41, and anything below 16 is raised to 16.
        int n = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        int n2 = n < 16 ? 16 : n;
        LinkedHashMap<String, LuckSection> linkedHashMap = new LinkedHashMap<String, LuckSection>(n2);
        for (LuckSection luckSection : arrayList) {
            String key = luckSection.title((Context)this.source).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(key, "toUpperCase(...)");
            // put replaces an existing key, so when two titles upper-case to the same string only
            // the later section is kept.
            linkedHashMap.put(key, luckSection);
        }
        this.table = linkedHashMap;
    }
}
