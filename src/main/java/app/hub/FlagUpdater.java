/*
 * Callbacks that write to two mutable states captured at construction, with kind choosing how the
 * argument is applied. Most branches store the argument in the first state and then reset or set
 * the second: a chosen string clears the second to null, and a chosen file sets it to true. Other
 * branches toggle both booleans, set the second flag only while the first is false, record a
 * component's root position and size, or build a dispose handler from both states.
 */
package app.hub;

import app.function.Function1;
import backhandler.DisposeHandler;
import geometry.Offset;
import layout.CoordinatesKt;
import layout.LayoutCoordinates;
import net.fenriria.app.model.BookPage;
import net.fenriria.app.model.FileObject;
import runtime.Intrinsics;
import state.DisposableEffectScope;
import state.MutableState;
import ui.Unit;
import units.PackedPoint;

public final class FlagUpdater implements Function1 {
    /**
     * Picks the branch. Kinds 0/1, 2/3, 4/5, 12/13, and 6 to 9 with 11, each run identical code.
     */
    public final int kind;
    /**
     * Both states must hold the type the branch expects: Booleans for kinds 0 to 3 and 10, an
     * Offset and a PackedPoint for 4 and 5, a String and a nullable value for the string kinds.
     */
    public final MutableState first;
    public final MutableState second;

    public FlagUpdater(MutableState mutableBooleanState, MutableState mutableState, int i) {
        this.kind = i;
        this.first = mutableBooleanState;
        this.second = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MutableState mutableBooleanState = this.first;
                // Stores the given Boolean and always turns the second flag off.
                mutableBooleanState.setValue((Boolean) obj);
                this.second.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableBooleanState2 = this.first;
                mutableBooleanState2.setValue((Boolean) obj);
                this.second.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableBooleanState3 = this.first;
                // Only while the first flag is false does the second flag become true; when the
                // first is already true nothing changes.
                boolean booleanValue = ((Boolean) mutableBooleanState3.getValue()).booleanValue();
                MutableState mutableBooleanState4 = this.second;
                if (!booleanValue) {
                    mutableBooleanState3.setValue(Boolean.FALSE);
                    mutableBooleanState4.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 3:
                MutableState mutableBooleanState5 = this.first;
                boolean booleanValue2 = ((Boolean) mutableBooleanState5.getValue()).booleanValue();
                MutableState mutableBooleanState6 = this.second;
                if (!booleanValue2) {
                    mutableBooleanState5.setValue(Boolean.FALSE);
                    mutableBooleanState6.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 4:
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                // Left and top come from the bounds in root coordinates, so the stored offset is
                // measured from the root layout.
                float left = CoordinatesKt.boundsInRoot(coordinates).left;
                float top = CoordinatesKt.boundsInRoot(coordinates).top;
                // Packs both coordinates into one long: x in the high half, y in the low half
                long leftBits = Float.floatToRawIntBits(left);
                // The mask stops a negative top, whose int bits sign-extend in a long, from
                // filling the high half. For example, top -1.0f adds 0xBF800000 only to the low 32
                // bits, and left 1.0f puts 0x3F800000 in the high 32.
                long packed = Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32;
                Offset offset = new Offset(packed);
                MutableState state = this.first;
                state.setValue(offset);
                // The size is stored in the second state as its own packed value, separate from
                // the position.
                PackedPoint packedPoint = new PackedPoint(coordinates.getSize());
                this.second.setValue(packedPoint);
                return Unit.INSTANCE;
            case 5:
                LayoutCoordinates coordinates2 = (LayoutCoordinates) obj;
                float left2 = CoordinatesKt.boundsInRoot(coordinates2).left;
                float top2 = CoordinatesKt.boundsInRoot(coordinates2).top;
                long leftBits2 = Float.floatToRawIntBits(left2);
                long packed2 = Float.floatToRawIntBits(top2) & 0xffffffffL | leftBits2 << 32;
                Offset offset2 = new Offset(packed2);
                MutableState state2 = this.first;
                state2.setValue(offset2);
                PackedPoint packedPoint2 = new PackedPoint(coordinates2.getSize());
                MutableState mutableState = this.second;
                mutableState.setValue(packedPoint2);
                return Unit.INSTANCE;
            case 6:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                this.first.setValue(str);
                // Choosing a string stores it and clears the second state to null.
                this.second.setValue(null);
                return Unit.INSTANCE;
            case 7:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                this.first.setValue(str2);
                this.second.setValue(null);
                return Unit.INSTANCE;
            case 8:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                this.first.setValue(str3);
                this.second.setValue(null);
                return Unit.INSTANCE;
            case 9:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "it");
                this.first.setValue(str4);
                this.second.setValue(null);
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter((BookPage) obj, "<unused var>");
                MutableState mutableBooleanState7 = this.first;
                // The page argument is only null-checked. Each call flips both flags, so two calls
                // restore the original values.
                mutableBooleanState7.setValue(Boolean.valueOf(!((Boolean) mutableBooleanState7.getValue()).booleanValue()));
                MutableState mutableBooleanState8 = this.second;
                mutableBooleanState8.setValue(Boolean.valueOf(!((Boolean) mutableBooleanState8.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 11:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "it");
                this.first.setValue(str5);
                this.second.setValue(null);
                return Unit.INSTANCE;
            case 12:
                FileObject fileObject = (FileObject) obj;
                Intrinsics.checkNotNullParameter(fileObject, "it");
                // A chosen file is stored and the second flag is set to true.
                this.first.setValue(fileObject);
                this.second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                FileObject fileObject2 = (FileObject) obj;
                Intrinsics.checkNotNullParameter(fileObject2, "it");
                this.first.setValue(fileObject2);
                this.second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Throws if the scope is null. The returned handler receives both states, and that
                // class decides what runs on dispose.
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                return new DisposeHandler(this.first, this.second, 15);
        }
    }
}
