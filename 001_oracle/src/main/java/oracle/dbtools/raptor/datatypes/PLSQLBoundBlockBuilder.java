/*
 * Collects the pieces the bindings of a call add to the anonymous PL/SQL block and puts the block
 * together: helper functions (each once) and variable declarations, initialisation and statements
 * before the call, the call itself with its result assignment and parameter bindings, statements
 * after it and clean-up. A piece is a format whose %s marks are filled with bind tokens.
 */
package oracle.dbtools.raptor.datatypes;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Builder of a PL/SQL call block.
 */
public class PLSQLBoundBlockBuilder {
    private final Map<PLSQLBlockComponent, List<String>> _parts = new EnumMap<PLSQLBlockComponent, List<String>>(PLSQLBlockComponent.class);

    public PLSQLBoundBlockBuilder() {
        for (PLSQLBlockComponent c : PLSQLBlockComponent.values()) {
            _parts.put(c, new ArrayList<String>());
        }
    }

    /** Adds a piece: format with its %s marks filled from args. */
    public PLSQLBoundBlockBuilder addComponent(PLSQLBlockComponent component, String format, Object... args) {
        _parts.get(component).add(args.length == 0 ? format : String.format(format, args));
        return this;
    }

    /** Adds every piece of other. */
    public PLSQLBoundBlockBuilder addBuilder(PLSQLBoundBlockBuilder other) {
        for (PLSQLBlockComponent c : PLSQLBlockComponent.values()) {
            _parts.get(c).addAll(other._parts.get(c));
        }
        return this;
    }

    /**
     * @return the block calling callName, e.g. DECLARE ... BEGIN :B1 := f(p=>:B2); END;
     */
    public String build(String callName) {
        StringBuilder sb = new StringBuilder();
        List<String> decls = new ArrayList<String>(new LinkedHashSet<String>(_parts.get(PLSQLBlockComponent.StdProcDecls)));
        decls.addAll(_parts.get(PLSQLBlockComponent.DataDecls));
        if (!decls.isEmpty()) {
            sb.append("DECLARE\n");
            for (String d : decls) {
                sb.append("  ").append(d).append('\n');
            }
        }
        sb.append("BEGIN\n");
        lines(sb, PLSQLBlockComponent.DataInitBlocks);
        lines(sb, PLSQLBlockComponent.PreCallBlocks);
        sb.append("  ");
        for (String s : _parts.get(PLSQLBlockComponent.PreCallWrapper)) {
            sb.append(s);
        }
        sb.append(callName);
        List<String> params = _parts.get(PLSQLBlockComponent.ParamBinding);
        if (!params.isEmpty()) {
            sb.append('(').append(String.join(", ", params)).append(')');
        }
        for (String s : _parts.get(PLSQLBlockComponent.PostCallWrapper)) {
            sb.append(s);
        }
        sb.append(";\n");
        lines(sb, PLSQLBlockComponent.PostCallBlocks);
        lines(sb, PLSQLBlockComponent.OthersBlocks);
        sb.append("END;");
        return sb.toString();
    }

    private void lines(StringBuilder sb, PLSQLBlockComponent c) {
        for (String s : _parts.get(c)) {
            sb.append("  ").append(s).append('\n');
        }
    }
}
