/*
 * Decides, during a network search, whether the search may move from the current link onto the
 * next link, using turn-restriction arrays attached to links as user data category 2. isSatisfied
 * puts the links in travel order, reads the restrictions of the link being entered, and keeps only
 * those that apply to the vehicle and whose subpath starts at the link being left. For each such
 * restriction, isTurnValid either walks the visited-node chain (forward) or calls matchSubPath
 * against hard subpaths cached per link (backward). Validated outgoing links are tracked per node
 * in partiallyExpandedNodes, and completed nodes move to fullyExpandedNodes. That state persists
 * across calls until reset clears it.
 */
package oracle.spatial.router.ndm;

import java.util.ArrayList;
import java.util.Vector;

import oracle.spatial.network.lod.LODAnalysisInfo;
import oracle.spatial.network.lod.LODNetworkConstraint;
import oracle.spatial.network.lod.LogicalNetLink;
import oracle.spatial.network.lod.LogicalNetNode;
import oracle.spatial.network.lod.LongHashMap;
import oracle.spatial.network.lod.LongHashSet;
import oracle.spatial.network.lod.NetworkAnalyst;
import oracle.spatial.network.lod.UserData;
import oracle.spatial.network.lod.VisitedNode;
import oracle.spatial.util.Logger;

/**
 * TurnRestrictionConstraint checks if turn at current node is allowed.
 */
public class TurnRestrictionConstraint implements LODNetworkConstraint 
{
  private static Logger log = 
    Logger.getLogger("oracle.spatial.router.ndm.TurnRestrictionConstraint");

  /**
   * Defaults to 0, the AUTOMOBILE code; only the constructor changes it, to TRUCK (8). The value
   * is passed to getAppliesTo to filter restrictions.
   */
  private short vehicleType = 0;

  /**
   * Must equal the category slot that TurnRestrictionUserDataIO fills (its constant of the same
   * name is also 2), or no restriction data is ever found.
   */
  private static final int USER_DATA_CATEGORY_TURN_RESTRICTIONS = 2;

  /**
   * Returned by getUserDataCategories, so the analysis knows which user data category this
   * constraint reads.
   */
  private static final int [] userDataCategories = 
    new int [] {USER_DATA_CATEGORY_TURN_RESTRICTIONS};

  private static final short AUTOMOBILE = 0;
  private static final short DELIVERY   = 3;
  private static final short TRUCK      = 8;

  /**
   * Type code compared with getType() when caching backward subpaths and in isTurnValid;
   * SOFT_RESTRICTION (0) is the other code checked there.
   */
  public static final int   HARD_RESTRICTION = 7;

  //TurnRestrictionTypes
  public static final int SOFT_RESTRICTION   = 0;

  // Remember which nodes we've completely done, so we don't have to consult the 
  // turn restriction for every link that connects. 
  private LongHashSet fullyExpandedNodes = new LongHashSet(1024);

  // Hard restriction subpaths per link, remembered while searching backward
  // so they can be matched later on.
  private LongHashMap<long[][]> hardRestrictionSubpaths = 
    new LongHashMap(1024, 1024.0f);

  // Remember which nodes we partially done, so we don't have to consult the 
  // turn restriction for every link that connects. 
  private LongHashMap<VisitedLinks> partiallyExpandedNodes = 
    new LongHashMap(1024);


  /**
   * Any string other than "truck", in any case, keeps the vehicle type at 0. A null vehType throws
   * NullPointerException, because equalsIgnoreCase is called on it.
   */
  public TurnRestrictionConstraint(String vehType) 
  {
    super();
    if (vehType.equalsIgnoreCase("truck"))
    {
      vehicleType = TRUCK;
    }
  }

  /**
  * Checks whether the constraint is satisfied for the current node in the network analysis.
  * @param na analysis information about the path currently being explored 
  * @return <b>true</b> if the current node can be reached satisfying the constraint, <b>false</b> otherwise.
  */
  public boolean isSatisfied(LODAnalysisInfo na)
  {
    // Stays true unless there is no next link; every rejection leaves through an early return
    // false.
    boolean constraintIsSatisfied = true;
    LogicalNetLink currentLink = na.getCurrentLink();
    LogicalNetNode currentNode = na.getCurrentNode();
    // direction 1 denotes forward traversal
    boolean isForward = (na.getDirection() == 1) ? true : false;
    LogicalNetLink nextLink = na.getNextLink();

    // Get nextLink's turn restriction data (for forward traversal), 
    // OR currentLink's turn restriction data (for backward traversal)
    TurnRestrictionUserData.TurnRestrictionData [] richTurnRestrictionData = null;

    // A null current link means the search is at its origin, where there is no turn to check.
    if (currentLink == null)
    {
      // starting point
      return true;
    }

    // After the swap, currentLink is always the link travelled first and nextLink the link
    // travelled after it, in driving order. The rest of the method can then treat both directions
    // alike.
    if (!isForward)
    {
      // swap the links for a backward search
      LogicalNetLink latchValue = currentLink;
      currentLink = nextLink;
      nextLink = latchValue;
    }
    // The else branch rejects the move when there is no next link.
    if (nextLink != null)
    {      
      UserData turnRestrictionData = 
        nextLink.getCategorizedUserData().getUserData(USER_DATA_CATEGORY_TURN_RESTRICTIONS);

      if (turnRestrictionData != null)
      {
        // The restriction array is the single user object in this category (getNumberOfUserObjects
        // returns 1), so it sits at index 0.
        Object trdata = turnRestrictionData.get(0);
        richTurnRestrictionData = 
          (TurnRestrictionUserData.TurnRestrictionData []) trdata;
      }

      if (isForward)
      {
        // No nextLink can be traversed if it corresponds to a previous link of the path
        // This check is limited to the depth of turn restrictions to consider (maxDepth)
        int depth = 0;
        int maxDepth = 5;
        // Walks at most five ancestors, starting from the expanded node's previous node. Moving
        // onto a link recorded as the incoming link of any of them is rejected, so short loops
        // back onto the path cannot form.
        VisitedNode prevNode = na.getExpandedNode().getPrevNode();

        while ((depth++ < maxDepth) && 
               (prevNode != null))
        {
          if (nextLink.getId() == prevNode.getPrevLink())
          {
            return false;
          }
          prevNode = prevNode.getPrevNode();
        }
      }

      // Check Turn Restriction for node     
      long nodeId = currentNode.getId(); 

      // Nodes already marked fully expanded skip every restriction check and fall through to
      // return true.
      if (!fullyExpandedNodes.contains(nodeId)) 
      {
        // register the node as partially expanded
        VisitedLinks visitedLinks = partiallyExpandedNodes.get(nodeId);
        if (visitedLinks == null)
        {
          // The out-link count is the target: the node counts as complete once that many distinct
          // links have been validated through it.
          visitedLinks = new VisitedLinks(currentNode.getNumberOfOutLinks());
          partiallyExpandedNodes.put(nodeId, visitedLinks);
        }

        // A link with no restriction data is validated right away.
        if (richTurnRestrictionData == null)
        {
          // mark link as validated
          setVisitedLinks(na.getExpandedNode(), nextLink.getId());
        }
        else
        {
          int numRestrictions  = richTurnRestrictionData.length; 
          if (!isForward)
          {
            // Backward searches cache, per link id, the hard restrictions whose subpath has more
            // than one link. matchSubPath reads this cache later.
            if (!hardRestrictionSubpaths.containsKey(nextLink.getId()))
            {
              // Find subpaths for future reference.
              Vector subpathVector = new Vector();
              for (int i = 0; i < numRestrictions; i++)
              {
                long [] subPath = richTurnRestrictionData[i].getSubPath();
                if (subPath.length <= 1)
                {
                  continue;
                }
                int turnRestrictionType = richTurnRestrictionData[i].getType();
                if (turnRestrictionType != HARD_RESTRICTION)
                {
                  continue;
                }
                subpathVector.add(subPath);
              }

              int numsubpaths = subpathVector.size();
              long [][] subpaths = null;

              if (numsubpaths > 0)
              {
                subpaths = new long[numsubpaths][];
                for (int i = 0; i < numsubpaths; i++)
                {
                  subpaths[i] = (long[])subpathVector.get(i);
                }
              }
              // Null is stored when no subpath qualifies. The containsKey test above still sees
              // the key, so the scan is never repeated for that link.
              hardRestrictionSubpaths.put(nextLink.getId(), subpaths);
            }
          } //end if backward

          // For each restriction that applies to this vehicle and starts at the
          // link being left, an invalid turn rejects nextLink:
          // - SOFT: only a single-link restriction on backward traversal.
          // - HARD: a single-link restriction, or any restriction on forward traversal.
          for (int i = 0; i < numRestrictions; i++)
          {
            // Only restrictions that apply to this vehicle and start at the link being left are
            // considered.
            if (richTurnRestrictionData[i].getAppliesTo(vehicleType) && 
                restrictionIsValid(na, richTurnRestrictionData[i]))
            {
              boolean turnIsValid = isTurnValid(na, richTurnRestrictionData[i]);
              if (turnIsValid)
              {
                // mark link as validated
                setVisitedLinks(na.getExpandedNode(), nextLink.getId());
              }
              else
              {
                if (richTurnRestrictionData[i].isSoftRestriction())
                {
                  // On a forward search a soft restriction never rejects the turn.
                  if (isForward)
                  {
                    // do nothing
                  }
                  else
                  {
                    int subPathLen = richTurnRestrictionData[i].getSubPath().length;
                    if (subPathLen == 1)
                    {
                      // cannot leave this link anywhere, backout.
                      return false;
                    }
                  }
                }
                else // HARD_RESTRICTION
                {
                  // A multi-link hard restriction that fails on a backward search does not reject
                  // here. It only leaves the link unvalidated.
                  int subPathLen = richTurnRestrictionData[i].getSubPath().length;
                  if (subPathLen == 1)
                  {
                    // cannot take this link anywhere, backout
                    return false;
                  }
                  else if (isForward)
                  {
                    // turn is not valid
                    return false;
                  }
                }
              }
            }
          } // for each restriction.
        }
      }
    }
    else // (nextLink == null) 
    {
      // no connecting link [currentLink, nextLink]
      constraintIsSatisfied = false;
    }

    return constraintIsSatisfied;
  }

  public int[] getUserDataCategories() {
    return userDataCategories;
  }

  /**
   * One user object per category: the restriction array read at index 0 in isSatisfied.
   */
  public int getNumberOfUserObjects()
  {
    return 1;
  }

  /**
   * True only while the node has an entry in partiallyExpandedNodes. Completed nodes are removed
   * from it, so they return false.
   */
  public boolean isCurrentNodePartiallyExpanded(LODAnalysisInfo na)
  {
    LogicalNetNode currentNode = na.getCurrentNode();
    return partiallyExpandedNodes.containsKey(currentNode.getId());
  }

  public boolean isNextNodePartiallyExpanded(LODAnalysisInfo na)
  {
    LogicalNetNode nextNode = na.getNextNode();
    return partiallyExpandedNodes.containsKey(nextNode.getId());
  }

  /**
   * Clears all state kept across isSatisfied calls, so no marks from one analysis carry into the
   * next.
   */
  @Override
  public void reset()
  {
    fullyExpandedNodes.clear();
    hardRestrictionSubpaths.clear();
    partiallyExpandedNodes.clear();
  }

  //---------------------------------------------------------------------------

  // Does nothing, but required by interface.
  public void setNetworkAnalyst(NetworkAnalyst na)
  {
  }

  //---------------------------------------------------------------------------

  // A restriction is relevant only if its subpath starts at the link being left.
  private boolean restrictionIsValid(LODAnalysisInfo na, 
                                     TurnRestrictionUserData.TurnRestrictionData restrictionData)
  {
    long [] subPath = restrictionData.getSubPath();
    // turn can be valid only if we start at beginning of subpath
    // if isReverse then currentLink is considered the nextLink          
    long descendantLink =
      (na.getDirection() == 1) ?
       na.getCurrentLink().getId() : na.getNextLink().getId();

    // Example: a subpath {101, 77} is relevant only when the link being left has id 101.
    return subPath[0] == descendantLink;
  }

  //
  // Returns false when the turn is restricted:
  // - a single-link HARD restriction always restricts.
  // - forward: the turn is restricted if the whole subpath matches the
  //   previously traversed links.
  // - backward: a SOFT restriction restricts only if a stored hard subpath matches.
  //
  private boolean isTurnValid (LODAnalysisInfo na,
                               TurnRestrictionUserData.TurnRestrictionData restrictionData )
  {
    boolean isForward = (na.getDirection() == 1) ? true : false;

    long [] subPath      = restrictionData.getSubPath(); 

    // if forward then currentLink is the link at the start of the subpath, else nextLink
    long descendantLink = isForward ? na.getCurrentLink().getId() :
                                      na.getNextLink().getId();

    // A single-link hard restriction restricts whatever the direction.
    if (subPath.length == 1 && restrictionData.getType() == HARD_RESTRICTION) 
    {
      // hard restriction on this link alone
      return false;
    }

    VisitedNode currentNode = na.getExpandedNode();

    if (isForward)
    {
      // Example: with subPath {A, B, C}, the expanded node's previous node must have entered
      // through B, and its own previous node through C. Any mismatch, or running out of nodes,
      // makes the turn valid. A full match returns false, which the caller ignores when the
      // restriction is soft.
      for (int i = 1; i < subPath.length; i++)
      {
        currentNode = currentNode.getPrevNode();
        if (currentNode == null || currentNode.getPrevLink() != subPath[i])
        {
          // subpath mismatch
          return true;
        }
      }
    }
    else if (restrictionData.getType() == SOFT_RESTRICTION &&
             !matchSubPath(descendantLink, currentNode, new ArrayList()))
    {
      return true;
    }
    return false;
  }

  // Walks back over partially expanded nodes whose visited links don't contain the
  // traversed link, collecting those links, and then matches them against the hard
  // restriction subpaths stored for the link reached.
  private boolean matchSubPath(long          traversedLink, 
                               VisitedNode   currentNode, 
                               ArrayList     traversedLinks)
  {
    boolean       match = false;
    VisitedLinks  visitedLinks = null;
    if (currentNode != null)
    {
      visitedLinks = partiallyExpandedNodes.get(currentNode.getId());
    }
    // The walk stops at a node with no entry in partiallyExpandedNodes (including fully expanded
    // or null nodes), or at a node where the link was already validated. The links collected so
    // far are then matched against the hard subpaths cached for the link reached there.
    if ((visitedLinks == null) || visitedLinks.visitedLinkSet.contains(traversedLink))
    {
      long [][] subpaths = hardRestrictionSubpaths.get(traversedLink);
      long [] poppedLink  = new long[traversedLinks.size()];

      if ((subpaths == null) || (poppedLink.length == 0))
      {
        // either no stored subpaths, or empty traversed links.
        match = false;
      }
      else
      {
        // The prepending in the else branch leaves the links ordered from the last one collected
        // to the first.
        for (int i = 0; i < poppedLink.length; i++)
        {
          // traversedLinks is a temporary stack that incorporates the path taken
          // by the backwards search
          poppedLink[i] = ((Long) traversedLinks.get(i)).longValue();
        }
        int numsubpaths = subpaths.length;
        for (int i = 0; (i < numsubpaths) && !match; i++)
        {
          int matchedElements    = 0;
          long [] subPath        = subpaths[i];

          int minNumOfMatches = Math.min(poppedLink.length, subPath.length);

          if ((minNumOfMatches <= 0))
          {
            // there is an empty subpath
            log.error("Empty subpath found while matching subpaths.");
          }
          // Compares element by element up to the shorter length, so a prefix match counts.
          // Example: collected {5, 9} against subPath {5, 9, 12} compares two pairs, both equal,
          // so match is true. The outer loop stops at the first matching subpath.
          do
          {
            match = subPath[matchedElements] == poppedLink[matchedElements];
          }
          while (match && (++matchedElements < minNumOfMatches));
        }
      }
    }
    else
    {
      // Prepends the current link, then recurses on the link and node that came before it in the
      // search.
      traversedLinks.add(0, Long.valueOf(traversedLink));
      match = matchSubPath(currentNode.getPrevLink(), currentNode.getPrevNode(), traversedLinks);
    }
    return match;
  }

  /**
   * Marks the link as visited for the node and, for each newly visited link,
   * propagates to the previous node. Completed nodes become fully expanded.
   */
  private void setVisitedLinks(VisitedNode currentNode, long traversedLinkId)
  {
    // A node with no previous node, the search origin, is never recorded.
    if (currentNode.getPrevNode() != null)
    {
      long currentNodeId = currentNode.getId();

      VisitedLinks visitedLinks =  
      partiallyExpandedNodes.get(currentNodeId);

      if (visitedLinks != null)
      {
        // Only a newly added link propagates: it records this node's incoming link at the previous
        // node. The chain therefore stops at the first node where the link was already present or
        // that is not partially expanded.
        if (visitedLinks.add(traversedLinkId))
        {
          // A new incoming link has been traversed
          setVisitedLinks(currentNode.getPrevNode(), currentNode.getPrevLink());
        }
        // Once complete, the node moves to fullyExpandedNodes, and later isSatisfied calls at it
        // skip all restriction checks.
        if (visitedLinks.completed())
        {
          // node is fully expanded now, remove from partiallyExpandedNodes
          partiallyExpandedNodes.remove(currentNodeId);
          fullyExpandedNodes.add(currentNodeId);
          // more than 1024 unproductive checks means the node was abandoned
          if (visitedLinks.unproductiveCount > 1024)
          {
            log.info("ABANDONED node: " + currentNodeId + 
                     " after " + visitedLinks.unproductiveCount + " unproductive expansion attempts");
          }
        }
      }
    }
  }

  /**
   * Keeps a hash of all validated links for a partially expanded node.
   * When the hash size reaches numLinksToVisit, or too many unproductive
   * attempts were made, the node is done.
   */
  private static class VisitedLinks
  {
    private int numLinksToVisit = 0;
    /**
     * Counts consecutive adds of an already present link. It is reset to 0 by any new link.
     */
    private int unproductiveCount = 0;
    private LongHashSet visitedLinkSet = null;

    public VisitedLinks(int numLinksToVisit)
    {
      this.numLinksToVisit = numLinksToVisit;
      // Sized for the hash set's 0.75 load factor: 4 links give (int)(5.33) + 1 = 6.
      visitedLinkSet = new LongHashSet((int)(numLinksToVisit/0.75f) + 1);
    }

    public boolean add(long l)
    {
      boolean added = visitedLinkSet.add(l);
      if (added)
      {
        this.unproductiveCount = 0;
      }
      else
      {
        this.unproductiveCount++;
      }
      return added;
    }

    public boolean completed()
    {
      // Complete when every out link has been validated, or after more than 1024 consecutive
      // unproductive adds.
      return (numLinksToVisit == visitedLinkSet.size()) ||
        (this.unproductiveCount > 1024);
    }

    public void unproductive()
    {
      // Raises the count without touching the set, moving the node toward completion by the 1024
      // limit.
      this.unproductiveCount++;
    }
  }

} // class TurnRestrictionConstraint
