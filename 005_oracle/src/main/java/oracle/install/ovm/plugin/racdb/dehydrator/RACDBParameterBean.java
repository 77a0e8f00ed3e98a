/*
 * Holds the memory size that RACDBParameterHandler resolves into it.
 */
package oracle.install.ovm.plugin.racdb.dehydrator;

class RACDBParameterBean {
    private int memsize;

    RACDBParameterBean() {
    }
    
    void setMemsize(int memsize) {
        this.memsize = memsize;
    }

    int getMemsize() {
        return memsize;
    }
}
