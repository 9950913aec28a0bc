/*
 * Builds reading charts and list content from a stored list, with kind choosing how invoke treats
 * its argument. Kind 0 fills a ChartBuilder by running a kind-1 instance over a fresh
 * ChartSeriesBuilder and wrapping its rows as one ChartSeries. Kind 1 turns daily stat entities
 * into chart points. Any other kind registers the items with a lazy list.
 */
package app.reading;

import app.chart.ChartBuilder;
import app.chart.ChartPoint;
import app.chart.ChartSeries;
import app.chart.ChartSeriesBuilder;
import app.collections.CollectionSizes;
import app.collections.ListOps;
import app.content.ContentLambda;
import app.coroutines.ListItemRenderer;
import app.function.Function1;
import app.lang.UnitValue;
import app.reader.LazyListScope;
import app.reading2.ReadingDailyStatEntity;
import app.sequence.Ranges;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReadingChartBuilder implements Function1 {
    public final int kind;
    public final List items;

    public ReadingChartBuilder(int kind, List list) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ChartBuilder chartBuilder = (ChartBuilder) obj;
                ReadingChartBuilder readingChartBuilder = new ReadingChartBuilder(1, this.items);
                ChartSeriesBuilder chartSeriesBuilder = new ChartSeriesBuilder();
                // The nested kind-1 call must run before rows is read, because that call is what
                // adds the point row to the builder.
                readingChartBuilder.invoke(chartSeriesBuilder);
                ArrayList arrayList = chartSeriesBuilder.rows;
                chartBuilder.series.add(new ChartSeries(arrayList));
                break;
            }
            case 1: {
                // One point per day: x from the positions, y the minutes read.
                ChartSeriesBuilder chartSeriesBuilder2 = (ChartSeriesBuilder) obj;
                Iterable entries = this.items;
                ArrayList minutes = new ArrayList<>(CollectionSizes.sizeOrDefault(entries, 10));
                for (ReadingDailyStatEntity entity : (Iterable<ReadingDailyStatEntity>) entries) {
                    minutes.add(Double.valueOf(entity.minutes));
                }
                Iterable xValues = ListOps.toList(Ranges.indicesOf(minutes));
                ArrayList rows = chartSeriesBuilder2.rows;
                Iterator it2 = xValues.iterator();
                Iterator it3 = minutes.iterator();
                // Pairing stops at the shorter sequence. With three entities of 12, 0 and 30
                // minutes, the row holds three points with y values 12.0, 0.0 and 30.0 in entity
                // order. An empty list still adds one empty row.
                ArrayList points = new ArrayList<>(Math.min(CollectionSizes.sizeOrDefault(xValues, 10), CollectionSizes.sizeOrDefault(minutes, 10)));
                while (it2.hasNext() && it3.hasNext()) {
                    Object x = it2.next();
                    Number y = (Number) it3.next();
                    points.add(new ChartPoint((Number) x, y));
                }
                rows.add(points);
                break;
            }
            default: {
                LazyListScope lazyListScope = (LazyListScope) obj;
                List list = this.items;
                int size = list.size();
                ListGetCaller listGetCaller = new ListGetCaller(7, list);
                ListItemRenderer listItemRenderer = new ListItemRenderer(0, list);
                // The item count is taken from the list at this moment, and null is passed as the
                // second argument of items. Each item is drawn by a ListItemRenderer over the same
                // list.
                lazyListScope.items(size, null, listGetCaller, new ContentLambda(listItemRenderer, 2039820996, true));
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
