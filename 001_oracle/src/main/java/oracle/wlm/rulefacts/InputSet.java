/*
 * Mutable holder of input values for a rule fact: structure and instance names, a Config, a raw
 * lambda map and a set of strings, each with a getter and setter.
 */
package oracle.wlm.rulefacts;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InputSet extends JtsImpl{

    private String mStructName;
    private String mInstName;
    private Config m_conf = new Config(); // always give a default value - in case there is no other value
    private Map m_lambdaMap = new HashMap();
    private Set<String> m_qSet = new HashSet<String>(); // always give a default value, in case there is no other value
    
    public String getmStructName() {
        return mStructName;
    }
    
    public void setmStructName(String mStructName) {
        this.mStructName = mStructName;
    }

    public String getmInstName() {
        return mInstName;
    }

    public void setmInstName(String mInstName) {
        this.mInstName = mInstName;
    }

    public Map getLambdaMap() {
        return m_lambdaMap;
    }

    public void setLambdaMap(Map lambdaMap) {
        // Copies into a new map, so later changes to the argument are not seen here; a null
        // argument throws from the HashMap constructor.
        m_lambdaMap = new HashMap(lambdaMap);
    }

    public Config getConf() {
        return m_conf;
    }

    public void setConf(Config conf) {
        // Stores a copy made by Config's copy constructor rather than the caller's object.
        m_conf = new Config(conf);
    }

    public Set<String> getqSubset() {
        return m_qSet;
    }

    public void setqSubset(Set<String> m_qSet) {
        // Unlike the other collection setter, keeps the caller's set itself, so changes made
        // through either reference are shared.
        this.m_qSet = m_qSet;
    }
}
