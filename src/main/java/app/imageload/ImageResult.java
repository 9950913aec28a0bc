package app.imageload;

// The state of an image load that ImageFailureState and ImageSuccessState extend, which no version has: they name
// no member of it.
public abstract class ImageResult {
}
