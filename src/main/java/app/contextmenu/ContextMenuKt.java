/*
 * Builds the modifier elements and the menu state for a context menu. withAnchor and withPopupNode
 * chain an AnchorNodeElement or a PopupElement onto a modifier with then, and createProvider
 * returns a ProviderElement on its own. createContextMenuState fills an ItemCollector by
 * traversing from a layout scope. It then copies each collected item that passes every predicate
 * into a new vector, tidies the separator sentinels and wraps the vector's list view in a
 * ContextMenuState.
 */
package app.contextmenu;

import ui.Modifier;

import node.LayoutScope;

import node.TransferKind;

import app.bookmark2.ObservableProperty;

import app.database.query.PopupProperties;

import app.function.Function1;

import app.hub.ActionDispatcher;

import app.menu.ContextMenuActionBinder;

import datastore.core.DispatchFunction;

import datastore.core.TileBitmap;

import collector.ItemCollector;

import menudata.ContextMenuState;

import menudata.MenuItem;

import menudata.MenuItemSentinel;

import lists.ItemList;

import collection.ItemVector;

import render.RenderStyle;

import render.TileHolder;

public abstract class ContextMenuKt {
    public static final Modifier withAnchor(Modifier modifier, ContextMenuActionBinder anchor) {
        return modifier.then(new AnchorNodeElement(anchor));
    }

    public static final ContextMenuState createContextMenuState(LayoutScope scope) {
        ItemCollector collector = new ItemCollector();
        ActionDispatcher dispatcher = new ActionDispatcher(1, collector, ItemCollector.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0,
                0, 11);
        DispatchFunction dispatch = new DispatchFunction(10, collector);
        DispatchFunction bound = new DispatchFunction(dispatch, dispatcher, 11);
        // traverse runs before collector.items and collector.predicates are read below, so
        // anything the bound dispatch functions add during the walk is included.
        TransferKind.traverse(scope, DragPuzzleView.INSTANCE, bound);
        ItemVector items = new ItemVector();
        ItemVector source = collector.items;
        Object[] sourceContent = source.content;
        int sourceSize = source.size;
        Object fallback = null;
        int index = 0;
        int first = 1;
        MenuItem last = null;
        MenuItemSentinel sentinel;
        MenuItem item;
        // Keeps items accepted by every filter, dropping leading, repeated and trailing separators.
        while (true) {
            sentinel = MenuItemSentinel.NONE;
            if (index >= sourceSize) {
                break;
            }
            item = (MenuItem) sourceContent[index];
            block2: {
                // While first is 1, a separator is skipped outright. first becomes 0 after the
                // first non-separator item, whether or not the predicates accept that item.
                if (first == 0 || item != sentinel) {
                    block3: {
                        // A separator that follows an accepted separator is dropped. last tracks
                        // only accepted items, so for A, S, B, S with B rejected, the second S is
                        // dropped and A, S remains before the trailing check.
                        if (item != sentinel || last != sentinel) {
                            // Only non-separator items are checked against the predicates, and the
                            // first predicate that returns false skips the item.
                            if (item != sentinel) {
                                ItemVector predicateList = collector.predicates;
                                Object[] predicateContent = predicateList.content;
                                int predicateSize = predicateList.size;
                                for (int predicateIndex = 0; predicateIndex < predicateSize; predicateIndex++) {
                                    if (!(Boolean) ((Function1) predicateContent[predicateIndex]).invoke(item)) {
                                        break block3;
                                    }
                                }
                            }
                            items.add(item);
                            first = 0;
                            last = item;
                            break block2;
                        }
                    }
                    first = 0;
                }
            }
            index++;
        }
        // Consecutive separators never reach items, so removing one trailing separator is enough.
        // The null fallback avoids indexing an empty vector.
        if ((MenuItem) (!items.isEmpty() ? items.content[items.size - 1] : fallback) == sentinel) {
            items.removeAt(items.size - 1);
        }
        ItemList list = items.list;
        // The list view is created once and stored on the vector, so later reads of items.list
        // reuse it.
        if (list == null) {
            list = new ItemList(1, items);
            items.list = list;
        }
        return new ContextMenuState(list);
    }

    public static final Modifier createProvider(RenderStyle style) {
        return new ProviderElement(style);
    }

    public static final Modifier withPopupNode(Modifier modifier, ObservableProperty focusTarget, TileBitmap layout, TileHolder positionProvider, PopupProperties properties) {
        return modifier.then(new PopupElement(focusTarget, layout, positionProvider, properties));
    }
}
