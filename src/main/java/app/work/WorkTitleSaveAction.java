/*
 * Runs one of two search actions chosen by $r8$classId. Case 0 searches with the current title and
 * author. Any other value first runs the title through TitleParserKt.normalizeTitle, writes the
 * result back into the title state and then searches with it. Both paths pass true as the third
 * startSearch argument.
 */
package app.work;

import java.util.Set;

import app.biometric.TitleParserKt;

public final class WorkTitleSaveAction implements ij.a_2 {

    public final int $r8$classId;

    public final WorkLookupViewModel viewModel;

    public final k1.y0_2 titleState;

    public final k1.y0_2 authorState;

    public WorkTitleSaveAction(WorkLookupViewModel viewModel, k1.y0_2 titleState, k1.y0_2 authorState, int classId) {
        this.$r8$classId = classId;
        this.viewModel = viewModel;
        this.titleState = titleState;
        this.authorState = authorState;
    }

    @Override
    public final Object invoke() {
        int classId = this.$r8$classId;
        ui.q unit = ui.q.a;
        k1.y0_2 authorState = this.authorState;
        k1.y0_2 titleState = this.titleState;
        WorkLookupViewModel workLookupViewModel = this.viewModel;
        switch (classId) {
            case 0:
                String title = (String) titleState.getValue();
                String author = (String) authorState.getValue();
                // Author text for which sj.l_2.p0 returns true is sent as null; any other text is
                // passed on unchanged.
                String authorOrNull = !sj.l_2.p0(author) ? author : null;
                jj.l_2.e(title, "title");
                workLookupViewModel.startSearch(title, authorOrNull, true);
                return unit;
            // Any classId other than 0 takes this branch, including negative values.
            default:
                // Touches the parser so its tables are initialised before normalising.
                Set tokens = TitleParserKt.IGNORED_TOKENS;
                String normalizedTitle = TitleParserKt.normalizeTitle((String) titleState.getValue());
                // The title state is set before the search starts, so it holds the same normalized
                // text the search is given.
                titleState.setValue(normalizedTitle);
                String currentAuthor = (String) authorState.getValue();
                String currentAuthorOrNull = !sj.l_2.p0(currentAuthor) ? currentAuthor : null;
                jj.l_2.e(normalizedTitle, "title");
                workLookupViewModel.startSearch(normalizedTitle, currentAuthorOrNull, true);
                return unit;
        }
    }
}
