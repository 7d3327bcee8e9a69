package app.quabenia.ui;

/**
 * Has no members; it is created once in the static block of QuabeNiaViewModel.
 */
public final class QuabeNiaViewModelCompanion {
}
