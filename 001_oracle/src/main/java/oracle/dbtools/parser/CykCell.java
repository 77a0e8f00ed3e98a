/*
 * Presents an int array as a Cell whose symbols are looked up by index and whose size is the array
 * length; rule and position queries throw AssertionError.
 */
package oracle.dbtools.parser;

public class CykCell implements Cell {

	int[] content = null;
	
	public CykCell(int[] content) {
		this.content = content;
	}
	
	public int getSymbol(int prevCell) {	
		return this.content[prevCell];
	}

	@Override
	public int getRule(int prevCell) {
		throw new AssertionError();		
	}

	@Override
	public int getPosition(int prevCell) {
		throw new AssertionError();
	}

	@Override
	public int size() {
		return this.content.length;
	}
	
	public int[] getContent() {
		return this.content;
	}
}
