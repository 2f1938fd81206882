/*
 * Fills a lazy list scope with sections. For each entry in `headers` it appends one header item,
 * keyed `"header-"` plus the section key, followed by an interval holding that section's items.
 * Each item interval's content is a `SectionBodyBuilder`. It carries every display option held
 * here, so all sections share the same expanded flag, selection set, style and slot lambdas.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class HeaderSectionsBuilder implements ComposeFunction1 {
    public final List headers;
    public final boolean expanded;
    public final Set selectedKeys;
    public final FontFamilySpec headerStyle;
    public final ComposeFunction1 sectionContent;
    public final ComposeFunction1 dividerContent;
    public final ComposeFunction1 emptyContent;
    public final boolean showDividers;

    public HeaderSectionsBuilder(List headers, boolean expanded, Set selectedKeys, FontFamilySpec headerStyle, ComposeFunction1 sectionContent, ComposeFunction1 dividerContent, ComposeFunction1 emptyContent, boolean showDividers) {
        this.headers = headers;
        this.expanded = expanded;
        this.selectedKeys = selectedKeys;
        this.headerStyle = headerStyle;
        this.sectionContent = sectionContent;
        this.dividerContent = dividerContent;
        this.emptyContent = emptyContent;
        this.showDividers = showDividers;
    }

    @Override
    public final Object invoke(Object item) {
        final LazyItemsBuilder lazyListScope = (LazyItemsBuilder)item;
        // `getClass()` throws at once if the scope passed in is null.
        lazyListScope.getClass();
        // Sections are added in list order. Each one adds the header first and then its items, so
        // headers and bodies interleave: header A, items A, header B, items B.
        for (final SectionInfo sectionInfo : (List<SectionInfo>)this.headers) {
            // A section key `"cams"` gives the header key `"header-cams"`. The prefix keeps header
            // keys apart from item keys drawn from the same list.
            final String headerKey = "header-".concat(sectionInfo.key);
            final FillBuilder fillBuilder = new FillBuilder((byte)1);
            final HeaderComposable headerComposable = new HeaderComposable(sectionInfo, (byte)9);
            final FontFamilySpec fontFamilySpec = new FontFamilySpec(221826106, true, headerComposable);
            final IntervalList intervals = lazyListScope.items;
            // The header is added as an interval with count 1. Its content wraps the
            // `HeaderComposable` spec, which is built from this section.
            intervals.addItem(1, new HeaderItem(new MultiCaseCallback(headerKey, (byte)18), new DispatchLambda(fillBuilder, (byte)5), new FillBuilder((byte)18), new FontFamilySpec(-291643851, true, new HeaderBodyAction(fontFamilySpec, (byte)0))));
            // Marks the scope as holding content once any header has been added. With an empty
            // `headers` list the flag is left untouched.
            lazyListScope.hasItems = true;
            final List items = sectionInfo.items;
            final FillBuilder fillBuilder2 = new FillBuilder((byte)2);
            final int size = items.size();
            // The count is the section's item count, so a section with an empty item list still
            // gets its header but an interval of count 0. Keys come from
            // `LazyItemsBuilder.ITEM_KEY` and items are looked up through `ListGetterLambda` over
            // the same list.
            intervals.addItem(size, new HeaderItem(new ItemsContent(fillBuilder2, items, (byte)9), LazyItemsBuilder.ITEM_KEY, new ListGetterLambda(items, (byte)2), new FontFamilySpec(-1117249557, true, new SectionBodyBuilder(items, this.expanded, this.selectedKeys, this.headerStyle, this.sectionContent, this.dividerContent, this.emptyContent, this.showDividers))));
        }
        return Unit.INSTANCE;
    }
}
