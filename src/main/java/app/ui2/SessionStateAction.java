/*
 * Acts on one transfer item of the ReaderViewModel's TransferCoordinator, chosen by index. Index 0
 * raises the item's cancel flag and updates the item, and 1 lowers an existing flag and updates
 * it. Any other index drops the flag and removes the item from the items list. All three branches
 * key on the request's id in the coordinator's cancelFlags map.
 */
package app.ui2;

import app.inject.ReaderViewModel;
import x1.PinFormatter;
import app.transfer.TransferCoordinator;
import app.transfer.TransferItem;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionStateAction implements ij.a_2 {
    public final int index;
    public final ReaderViewModel viewModel;
    public final TransferItem request;

    /**
     * The index comes last here, unlike the field order; callers pass the model, the item, then
     * the branch number.
     */
    public SessionStateAction(ReaderViewModel readerViewModel, TransferItem transferItem, int i) {
        this.index = i;
        this.viewModel = readerViewModel;
        this.request = transferItem;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                TransferCoordinator transferCoordinator = this.viewModel.transferCoordinator;
                String id = this.request.id;
                // getClass() is called only for its effect of throwing NullPointerException when
                // transferCoordinator is null.
                transferCoordinator.getClass();
                jj.l_2.e(id, "id");
                ConcurrentHashMap flags = transferCoordinator.cancelFlags;
                // The get-then-putIfAbsent pair creates a flag only when none is mapped. If
                // another thread maps one in between, putIfAbsent returns it and that flag is
                // used, so all callers share one AtomicBoolean per id.
                Object flag = flags.get(id);
                if (flag == null) {
                    flag = new AtomicBoolean(false);
                    Object previous = flags.putIfAbsent(id, flag);
                    if (previous != null) {
                        flag = previous;
                    }
                }
                ((AtomicBoolean) flag).set(true);
                // The flag is raised before updateItem is called with PinFormatter(21).
                transferCoordinator.updateItem(id, new PinFormatter(21));
                break;
            }
            case 1: {
                TransferCoordinator transferCoordinator = this.viewModel.transferCoordinator;
                String id = this.request.id;
                transferCoordinator.getClass();
                jj.l_2.e(id, "id");
                // Unlike case 0, no flag is created here: with no entry for id, only the
                // updateItem call with PinFormatter(20) runs.
                AtomicBoolean atomicBoolean = (AtomicBoolean) transferCoordinator.cancelFlags.get(id);
                if (atomicBoolean != null) {
                    atomicBoolean.set(false);
                }
                transferCoordinator.updateItem(id, new PinFormatter(20));
                break;
            }
            default: {
                TransferCoordinator transferCoordinator = this.viewModel.transferCoordinator;
                String id = this.request.id;
                transferCoordinator.getClass();
                jj.l_2.e(id, "id");
                // The flag entry is removed first, then the list is rebuilt.
                transferCoordinator.cancelFlags.remove(id);
                xj.u0_2 items = transferCoordinator.items;
                Iterable<TransferItem> iterable = (Iterable) items.getValue();
                ArrayList remaining = new ArrayList();
                // Keeps every item for which jj.l_2.a on the ids is false. Several items sharing
                // the id are all dropped, and with no match every item is kept.
                for (Object item : iterable) {
                    if (!jj.l_2.a(((TransferItem) item).id, id)) {
                        remaining.add(item);
                    }
                }
                // The filtered list goes to items.j with null as its first argument.
                items.j(null, remaining);
                break;
            }
        }
        return ui.q.a;
    }
}
