package app.ui.compose2;

/** The state of a sized item: Idle, Loading (with its progress) or Unspecified. */
public abstract class SizeSpec {
}
