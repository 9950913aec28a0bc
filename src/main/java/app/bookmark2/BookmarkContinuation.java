/*
 * Carries saveBookmark's suspended state for PageBookmarkRepository: its fields keep the book,
 * query, bookmarks and counters between resumptions, and invokeSuspend stores the incoming result,
 * sets the sign bit of state and re-enters saveBookmark with this object.
 */
package app.bookmark2;

import java.util.List;

import net.fenriria.app.database.Book;
import net.fenriria.app.database.PageBookmarkEntity;

public final class BookmarkContinuation extends aj.c_2 {
  public Object result;
  public int state;
  public final PageBookmarkRepository owner;
  public Book book;
  public String query;
  public PageBookmarkEntity firstBookmark;
  public PageBookmarkEntity secondBookmark;
  public long timestamp;
  public int index;
  public int count;
  public List bookmarks;

  public BookmarkContinuation(PageBookmarkRepository owner, aj.c_2 actual) {
    super(actual);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return this.owner.saveBookmark(null, null, 0, null, this);
  }
}
