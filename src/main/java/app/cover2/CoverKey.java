package app.cover2;

/** What a folder's cover shows: its custom cover file (CustomFileKey) or a child book's cover (ChildBookKey). */
public abstract class CoverKey {
}
