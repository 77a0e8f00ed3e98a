/*
 * Holds the triple patterns of a basic graph pattern together with an index of every term
 * occurrence in them. Triples arrive either ready-made or as SPARQLTriplesBlock values converted
 * to TriplesBlock. After each addition the index is cleared and rebuilt from the full list, so
 * counts are not doubled. The index key joins a term's text with its position (0 subject, 1
 * predicate, 2 object), so one variable used as both subject and object gets two entries. Equality
 * and hashing look only at the triple list.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.spatial.rdf.server.parser.SimpleNode;

public class BasicGraphPattern {

    List<TriplesBlock> TBList;

    // used to populate elements in the BGP
    Map<String, BGPNodeInfo> BGPelements;
    
    public BasicGraphPattern() {
        TBList = new ArrayList<TriplesBlock>();
        BGPelements = new HashMap<String, BGPNodeInfo>();
    }

    //populate BGP with a list of triplesblock
    public void populateTriplesList(List<TriplesBlock> l) {
        TBList.addAll(l);
        BGPelements.clear();
        populateElements();
    }

    public void addTriplesBlock(TriplesBlock tb) {
        TBList.add(tb);
        BGPelements.clear();
        populateElements();
    }
    
    private static TriplesBlock toTriplesBlock(SPARQLTriplesBlock triplesBlock,
                                               SQLGenContext scontext){
        //create array of sparqlnodes       
        SimpleNode[] slist = new SimpleNode[3];
        slist[0]=triplesBlock.getSubject();
        slist[1]=triplesBlock.getPredicate();
        slist[2]=triplesBlock.getObject();
        return new TriplesBlock(slist, scontext,triplesBlock.getPath());
    }

    public void addTriplesBlock(SPARQLTriplesBlock triplesBlock,
                                SQLGenContext scontext) {
        addTriplesBlock(toTriplesBlock(triplesBlock, scontext));
    }

    public void addAll(List<? extends SPARQLTriplesBlock> triplesBlocks,
                       SQLGenContext scontext){
        // Converts every block first and rebuilds the index once, instead of once per block as
        // addTriplesBlock would.
        for (SPARQLTriplesBlock triplesBlock : triplesBlocks) {
            TBList.add(toTriplesBlock(triplesBlock, scontext));
        }
        BGPelements.clear();
        populateElements();
    }

    public List<TriplesBlock> getTriplesList() {
        return Collections.unmodifiableList(TBList);
    }


    // populate all elements in the BasicGraphPattern
    private void populateElements() {
        int counter = 0 ;
        // Triples are walked from last to first and each triple from object to subject, and
        // counter numbers entries in that first-seen order. For [?x p ?y, ?y q ?z]: ?z,2 gets 0,
        // q,1 gets 1 and ?y,0 gets 2, then ?y,2 gets 3, p,1 gets 4 and ?x,0 gets 5.
        for (int i = TBList.size()-1; i>=0; i--){
            TriplesBlock currTB = TBList.get(i);
            for (int j = 2; j >=0; j--){
                String node;

                switch (j) {
                case 0:
                    node = currTB.getSubject().toString();
                    break;
                case 1:
                    node = currTB.getPredicate().toString();
                    break;
                case 2:
                    node = currTB.getObject().toString();
                    break;
                default:
                    node = "";
                }
            
                String keyValue = node + "," + (new Integer(j)).toString();
                // A new entry takes the triple index and the term's type, language and datatype
                // from this occurrence. Later occurrences only add their triple index and raise
                // the counts.
                if (!BGPelements.containsKey(keyValue)){
                    BGPNodeInfo newBGPElt = null;

                    if (j==0)
                        newBGPElt = new BGPNodeInfo(keyValue, (new Integer(counter)).toString(), "subject", Integer.toString(currTB.getSubject().getType()), currTB.getSubject().getLitLang(), currTB.getSubject().getLitType(), 0, 1, 1);
                    if (j==1)
                        newBGPElt = new BGPNodeInfo(keyValue, (new Integer(counter)).toString(), "predicate", Integer.toString(currTB.getPredicate().getType()), currTB.getPredicate().getLitLang(), currTB.getPredicate().getLitType(), -1, -1, 1); 
                    if (j==2)
                        newBGPElt = new BGPNodeInfo(keyValue, (new Integer(counter)).toString(), "object", Integer.toString(currTB.getObject().getType()), currTB.getObject().getLitLang(), currTB.getObject().getLitType(), 1, 0, 1);
                    newBGPElt.addToAliasList(i);
                    
                    BGPelements.put(keyValue, newBGPElt);
                    counter++;
                } else {
                    BGPNodeInfo bElt = BGPelements.get(keyValue);
                    bElt.addToAliasList(i);
                    // A repeat as subject raises the out-degree and a repeat as object the
                    // in-degree; every repeat, predicates included, raises the occurrence count.
                    if (j==0) {
                        bElt.IncrementOutDegree();
                        bElt.IncrementOccurences();
                    }
                    if (j==1)
                        bElt.IncrementOccurences();
                    if (j==2) {
                        bElt.IncrementInDegree();
                        bElt.IncrementOccurences();
                    }
                }
            }      
        }
    }

    public int numTriples() {
        return TBList.size();
    }

    public int hashCode() {
        int result = 17;

        result = 31 * result + ((getTriplesList()==null) ? 0 : getTriplesList().hashCode());

        return result;
    }

    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj instanceof BasicGraphPattern) {
            final BasicGraphPattern other = (BasicGraphPattern) obj;
            if (getTriplesList() == null && other.getTriplesList() == null) {
                return true;
            }
            if (getTriplesList() != null && other.getTriplesList() != null && getTriplesList().equals(other.getTriplesList())) {
                return true;
            }
        }
        return false;
    }
    public String toString() {
        String retS = new String();
        for (TriplesBlock tb: TBList){
            retS += tb.toString() + "\n";
        }
        // Index entries print in hash-map order, which need not match the counter numbering.
        for (String key: BGPelements.keySet()){
            retS += BGPelements.get(key).toString() + "\n";
        }
        return retS;

    }

    public String toString(String indent) {
        String retS = new String();
        for (TriplesBlock tb: TBList){
            retS += indent + tb.toString() + "\n";
        }
	
        for (String key: BGPelements.keySet()){
            retS += indent + BGPelements.get(key).toString() + "\n";
        }
	
        return retS;

    }

}
