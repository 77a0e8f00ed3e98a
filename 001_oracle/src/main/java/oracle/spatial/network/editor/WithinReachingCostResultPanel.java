/*
 * Builds a read-only result panel in the network editor for one of two query results: an array of
 * whole paths, for a within-reaching-cost query, or an array of sub paths, for a trace-in query.
 * Each constructor fills non-editable labelled fields for compute time, end node or end link, cost
 * and entry count. It then adds a combo box that lists every entry with its cost. The combo's
 * first item is a placeholder, so choosing item i selects array element i-1, which goes to the
 * root frame for details and is highlighted on its canvas panel. The withTracein flag records
 * which constructor ran, so callers know whether getPathArray or getSubPathArray holds the data.
 */
package oracle.spatial.network.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.spatial.network.Link;
import oracle.spatial.network.Path;
import oracle.spatial.network.SubPath;

class WithinReachingCostResultPanel extends InformationPanel
{
  
  // fields
  Path[] pathArray;
  SubPath[] subPathArray;
  JLabel computationTimeLabel;
  JTextField computationTimeTextField;
  JLabel endNodeIDLabel;
  JTextField endNodeIDTextField;
  JLabel costLabel;
  JTextField costTextField;
  JLabel numberOfNodesLabel;
  JTextField numberOfNodesTextField;
  JLabel nodesLabel;
  JComboBox nodesComboBox;
  /**
   * Only the sub-path constructor sets this to true, so it stays false for a panel built from
   * whole paths.
   */
  boolean withTracein=false;
  
  // constructors
  public  WithinReachingCostResultPanel(Path[] pathArray, 
                                        long computeTime, 
                                        double cost, 
                                        NetworkEditor rootFrame)
  {
    super("Within Reaching Cost Result", rootFrame);
    this.pathArray = pathArray;
    
    // The end node shown is taken from the first path only, and the node count is simply the
    // number of paths.
    boolean hasPaths = pathArray != null && pathArray.length > 0;
    int endNodeID = hasPaths ? pathArray[0].getEndNode().getID() : 0;
    int numberOfNodes = hasPaths ? pathArray.length : 0;
    
    // Compute time
    computationTimeLabel = new JLabel("Compute time: ");
    computationTimeTextField = new JTextField(String.valueOf(computeTime) + " ms");
    computationTimeTextField.setEditable(false);
    addLabelAndTextField(computationTimeLabel, computationTimeTextField);

    // END NODE ID
    endNodeIDLabel = new JLabel("End Node ID: ");
    endNodeIDTextField = new JTextField(hasPaths ? String.valueOf(endNodeID) : "");
    endNodeIDTextField.setEditable(false);
    addLabelAndTextField(endNodeIDLabel, endNodeIDTextField);
    
    // Cost
    costLabel = new JLabel("Cost: ");
    costTextField = new JTextField(String.valueOf(cost));
    costTextField.setEditable(false);
    addLabelAndTextField(costLabel, costTextField);
    
    // number of nodes
    numberOfNodesLabel = new JLabel("# of reaching nodes: ");
    numberOfNodesTextField = new JTextField(String.valueOf(numberOfNodes));
    numberOfNodesTextField.setEditable(false);
    addLabelAndTextField(numberOfNodesLabel, numberOfNodesTextField);
    
    nodesLabel = new JLabel("Nodes within reaching cost: ");
    addSingleWideLabel(nodesLabel);

    nodesComboBox = new JComboBox();
    if (hasPaths)
    {
      nodesComboBox.addItem("SELECT NODE");
      for (int i=0; i<pathArray.length; i++)
        nodesComboBox.addItem("Node ID: " + pathArray[i].getStartNode().getID() +
                              "        Cost: " + pathArray[i].getCost());
    }   
    else
    {
      nodesComboBox.addItem("NO NODES WITHIN REACHING COST");
      nodesComboBox.setEnabled(false);
    }               
        
    // The anonymous listener below can capture only final or effectively final locals, so the
    // array and the frame are bound to final copies here.
    final Path[] path_array  = pathArray;
    final NetworkEditor rf = rootFrame;

    // show the selected path when the combo box selection changes
    nodesComboBox.addActionListener(new ActionListener(){
		public void  actionPerformed(ActionEvent e)
        {
          // JComboBox fires "comboBoxChanged" when the selection changes, and this test ignores
          // any other action command, such as one from editing.
          if ("comboBoxChanged".equals(e.getActionCommand()))   
          {
            int index = nodesComboBox.getSelectedIndex();
            // Index 0 is the "SELECT NODE" placeholder, so it is skipped. Choosing item 3, for
            // example, shows path_array[2].
            if (index != 0)  
            {
              Path path = path_array[index-1];    
              rf.displayPathInformation(path);
              // identify path on map
              rf.canvasPanel.identifyPath(path);
            }
          }
        }
      });
    addSingleWideComboBox(nodesComboBox);
  }
 
    // constructors
  public  WithinReachingCostResultPanel(SubPath[] subPathArray, 
                                        long computeTime, 
                                        double cost, 
                                        NetworkEditor rootFrame)
  {
    super("Trace In Result", rootFrame);

    // The "#.##" pattern keeps at most two decimals, so 0.456 prints as 0.46 and 0.5 prints as
    // 0.5.
    NumberFormat numberFormat = new DecimalFormat("#.##");
    withTracein = true;
    this.subPathArray = subPathArray;
    boolean hasSubPaths = subPathArray != null && subPathArray.length > 0;
    Path ref_path =  hasSubPaths ? subPathArray[0].getReferencePath() : null;
    int endNodeID = hasSubPaths ? ref_path.getEndNode().getID() : 0;
    int numberOfNodes = hasSubPaths ? subPathArray.length : 0;
    
    // Compute time
    computationTimeLabel = new JLabel("Compute time: ");
    computationTimeTextField = new JTextField(String.valueOf(computeTime) + " ms");
    computationTimeTextField.setEditable(false);
    addLabelAndTextField(computationTimeLabel, computationTimeTextField);

    // determine if the query point is on a link
    SubPath first = hasSubPaths ? subPathArray[0] : null;
    if(first != null && first.getEndPercentage() != 0.0 && first.getEndPercentage() != 1.0) {
	int refLinkIdx = first.getEndLinkIndex();
	Link refLink = ref_path.getLinkAt(refLinkIdx);
	double percentage = first.getEndPercentage();
	int linkID = refLink.getID();
	endNodeIDLabel = new JLabel("End Link ID @ Percent: ");
	endNodeIDTextField = new JTextField("L:" + linkID + "@" +
					    numberFormat.format(1.0 * percentage));
    } else
    {
	// END NODE ID
	endNodeIDLabel = new JLabel("End Node ID: ");
	endNodeIDTextField = new JTextField(hasSubPaths ? String.valueOf(endNodeID) : "");
    }
    endNodeIDTextField.setEditable(false);
    addLabelAndTextField(endNodeIDLabel, endNodeIDTextField);
    
    // Cost
    costLabel = new JLabel("Cost: ");
    costTextField = new JTextField(String.valueOf(cost));
    costTextField.setEditable(false);
    addLabelAndTextField(costLabel, costTextField);
    
    // number of nodes
    numberOfNodesLabel = new JLabel("# of nodes: ");
    numberOfNodesTextField = new JTextField(String.valueOf(numberOfNodes));
    numberOfNodesTextField.setEditable(false);
    addLabelAndTextField(numberOfNodesLabel, numberOfNodesTextField);
    
    nodesLabel = new JLabel("Tracein nodes : ");
    addSingleWideLabel(nodesLabel);

    nodesComboBox = new JComboBox();
    if (hasSubPaths)
    {
      nodesComboBox.addItem("SELECT NODE");
      for (int i=0; i<subPathArray.length; i++)
        {
			boolean linkFlag = false;
			double startPercentage = subPathArray[i].getStartPercentage();
			// The same boundary test runs on the start percentage. A value inside a link gives an
			// entry with the link ID and the percentage, and 0 or 1 gives an entry with the start
			// node ID of the reference path.
			if(startPercentage == 0.0 || startPercentage == 1.0) {
                linkFlag = false;
            } else {
                linkFlag = true; 
            }
    		if(linkFlag) {
	    		Link linkOfNode = subPathArray[i].getReferencePath().getLinkAt(subPathArray[i].getStartLinkIndex());
				String reverseFlag = "";
				// This compares object references, not IDs. A link whose start node is a different
				// object from the reference path's start node is labelled " (rev.)".
				if(linkOfNode.getStartNode() != subPathArray[i].getReferencePath().getStartNode()) {
					reverseFlag = " (rev.)";
				}
		    	nodesComboBox.addItem("(" + "Link ID: " + linkOfNode.getID() + reverseFlag + " @ " + numberFormat.format(startPercentage) +
                              ") Cost: " + numberFormat.format(subPathArray[i].getCost()));
			}
			else nodesComboBox.addItem("(" + "Node ID: " + subPathArray[i].getReferencePath().getStartNode().getID() +
                              ") Cost: " + numberFormat.format(subPathArray[i].getCost()));
        }
    }   
    else
    {
      nodesComboBox.addItem("NO TRACE IN NODES ");
      nodesComboBox.setEnabled(false);
    }               
        
    final SubPath[] sub_path_array  = subPathArray;
    final NetworkEditor rf = rootFrame;

    // show the selected sub path when the combo box selection changes
    nodesComboBox.addActionListener(new ActionListener(){
		public void  actionPerformed(ActionEvent e)
        {
          if ("comboBoxChanged".equals(e.getActionCommand()))   
          {
            int index = nodesComboBox.getSelectedIndex();
            if (index != 0)  
            {
              
              // The placeholder offset is the same as in the whole-path listener: item i maps to
              // sub_path_array[i-1].
              SubPath path = sub_path_array[index-1];    
              rf.displaySubPathInformation(path);
              // identify path on map
              rf.canvasPanel.identifySubPath(path);
            }
          }
        }
      });
    addSingleWideComboBox(nodesComboBox);
  }
  
  public Path[] getPathArray()
  {
      // The array is returned exactly as the constructor stored it. It is null on a trace-in
      // panel, where only subPathArray is set.
      return pathArray;
  }
  public SubPath[] getSubPathArray()
  {
      // The array is returned exactly as the constructor stored it. It is null on a panel built
      // from whole paths.
      return subPathArray;
  }
  
          
  /**
   * Reset the dialog to initial settings.
   */
  public void reset()
  {
    // This moves back to the placeholder. Any change event it fires reaches the listener with
    // index 0, so nothing is displayed or highlighted.
    nodesComboBox.setSelectedIndex(0);
  }
  /**
   * Callers can test this to choose between getSubPathArray, when true, and getPathArray, when
   * false.
   */
  public boolean withTracein() { return withTracein;}
  
}
