/*
 * Runs as a function on a database connection and writes the held books with one of the owner's
 * two writers. Kind 0 uses secondaryWriter and returns Unit; any other kind uses primaryWriter and
 * returns what it returns.
 */
package app.bookmark2;

import app.core.Unit;
import app.function.Function1;
import app.sqlite.SqlDatabase;

import net.fenriria.app.database.Book;

public final class BookRequestHandler implements Function1 {
    public final int kind;
    public final Book[] books;
    public final BookDao owner;

    public BookRequestHandler(BookDao owner, Book[] books, int i) {
        this.kind = i;
        this.owner = owner;
        this.books = books;
    }

    @Override
    public final Object invoke(Object conn) {
        switch (this.kind) {
            default:
                // The argument must be a SqlDatabase, or the cast throws ClassCastException.
                SqlDatabase db = (SqlDatabase) conn;

				return ((EntityWriter)this.owner.primaryWriter).write(db, books);

            case 0:
                SqlDatabase db2 = (SqlDatabase) conn;

				((EntityWriter)this.owner.secondaryWriter).write(db2, books);

                return Unit.INSTANCE;
        }
    }
}
