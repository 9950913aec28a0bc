/*
 * Empty marker type that DelegatingViewModelFactory looks up per activity.
 */
package app.di;

interface ViewModelEntryPoint {}
