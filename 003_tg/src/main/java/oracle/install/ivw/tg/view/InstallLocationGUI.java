/*
 * The gateway install's installation location page (flow id getOracleHome): the Oracle base and
 * the software location (the Oracle home), loaded from TGInstallSettings on INIT and stored back
 * by processInput. The gateway flow configuration runs the home validator when the page is left.
 */
package oracle.install.ivw.tg.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.SwingUtils;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.ivw.tg.bean.TGInstallSettings;

/** The gateway install's location page: Oracle base and software location. */
@ViewDef(id = "getOracleHome")
public class InstallLocationGUI implements View {
    private final Resource resource =
        Application.getInstance().getResource("oracle.install.ivw.common.resource.CommonDialogLabelResID");
    private final JPanel basePanel = new JPanel(new GridBagLayout());
    private final JLabel labelOracleBase = new JLabel();
    private final JTextField oracleBase = new JTextField(30);
    private final JLabel labelOracleHome = new JLabel();
    private final JTextField oracleHome = new JTextField(30);

    /** Builds the page: one label and field row each for the base and the software location. */
    public InstallLocationGUI() {
        oracleBase.setName("InstallLocationGUI.oracleBase");
        oracleHome.setName("InstallLocationGUI.oracleHome");
        LayoutUtils.addComponent(labelOracleBase, basePanel, 0, 0, 1, 1, GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 0.0, 0.0);
        LayoutUtils.addComponent(oracleBase, basePanel, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, 1.0, 0.0);
        LayoutUtils.addComponent(labelOracleHome, basePanel, 0, 1, 1, 1, GridBagConstraints.NONE,
                                 GridBagConstraints.NORTHWEST, 0.0, 0.0);
        LayoutUtils.addComponent(oracleHome, basePanel, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, 1.0, 0.0);
        LayoutUtils.addComponent(Box.createGlue(), basePanel, 0, 2, 2, 1, GridBagConstraints.BOTH,
                                 GridBagConstraints.NORTHWEST, 1.0, 1.0);
        labelOracleBase.setLabelFor(oracleBase);
        labelOracleHome.setLabelFor(oracleHome);
    }

    /** {@inheritDoc} */
    @Override
    public void onEvent(FlowContext flowContext, EventType eventType) {
        if (eventType == EventType.INIT) {
            TGInstallSettings bean = flowContext.getBean(TGInstallSettings.class);
            oracleBase.setText(bean.getOracleBase());
            oracleHome.setText(bean.getOracleHome());
        }
    }

    /** {@inheritDoc} */
    @Override
    public void processInput(FlowContext flowContext) {
        TGInstallSettings bean = flowContext.getBean(TGInstallSettings.class);
        bean.setOracleBase(oracleBase.getText().trim());
        bean.setOracleHome(oracleHome.getText().trim());
    }

    /** {@inheritDoc} */
    @Override
    public Component getView() {
        return basePanel;
    }

    /** {@inheritDoc} */
    @Override
    public void localize(FlowContext flowContext) {
        SwingUtils.setText(labelOracleBase, resource.getString("INSTALL_COMMON_ORACLE_BASE_LABEL", "Oracle &base:"));
        SwingUtils.setText(labelOracleHome,
            resource.getString("INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SOFTWARE_LOCATION", "&Software location:"));
    }
}
