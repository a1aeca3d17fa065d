package report;

import com.none.tom.exiferaser.report.ui.ReportFragment;

/** Implemented by the fragment component; called when a ReportFragment is attached. */
public interface ReportFragmentInjector {
    void injectReportFragment(ReportFragment fragment);
}
