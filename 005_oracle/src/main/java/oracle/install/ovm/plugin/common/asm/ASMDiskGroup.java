/*
 * Holds one ASM disk group as three strings: its number, its name and its redundancy. The accessor
 * names differ from the field names: getGroup and setGroup reach id, and getType and setType reach
 * redundancy.
 */
package oracle.install.ovm.plugin.common.asm;

public class ASMDiskGroup {
    private String id; //group number
    private String name; //disk group name
    private String redundancy; //type redundancy

    /**
     * Joins the fields with commas: id 1, name DATA and redundancy EXTERNAL give 1,DATA,EXTERNAL,
     * and an unset field prints as null.
     */
    public String toString() {
        StringBuilder output = new StringBuilder();
        output.append(id);
        output.append("," + name);
        output.append("," + redundancy);
        return output.toString();
    }
    /**
     * @return the id
     */
    public String getGroup() {
        return id;
    }

    /**
     * @param group the group to set
     */
    public void setGroup(String group) {
        this.id = group;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the type
     */
    public String getType() {
        return redundancy;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.redundancy = type;
    }

}
