/*
 * Declares one method taking a FlingAnimation, a float and a yi.c_2, returning Object.
 */
package app.tasks;

public interface FloatEmitter {
    Object emitFloat(FlingAnimation flingAnimation, float arg, yi.c_2 initial);
}
