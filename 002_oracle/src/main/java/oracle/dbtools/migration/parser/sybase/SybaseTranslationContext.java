/*
 * Maps Sybase data type names to Oracle target types during translation. getTargetDataType
 * normalizes the source name and looks it up in a static table built once when the class loads. It
 * copies the matching entry so the shared entries stay unchanged, then fills in precision and
 * scale. Fixed values from the table win; otherwise the source precision is used, resolved from a
 * "max" marker, set by floating-point rules, or capped by a per-target maximum.
 */
package oracle.dbtools.migration.parser.sybase;

import java.util.HashMap;

import oracle.dbtools.migration.parser.defaults.DefaultTranslationContext;
import oracle.dbtools.migration.translation.api.components.TranslationDataType;

public class SybaseTranslationContext extends DefaultTranslationContext {
	/**
	 * Keyed by the lowercase source name, to match the normalization in getTargetDataType; several
	 * keys share one instance, so entries must not be modified.
	 */
	private static HashMap<String, TranslationDataType> dataTypeMap = new HashMap();
	/**
	 * Keyed by uppercase target type name; gives the largest precision for CHAR and VARCHAR2 and
	 * is used both to resolve "max" and to cap larger precisions.
	 */
	private static HashMap<String, String> dataTypeMaxValueMap;

	public SybaseTranslationContext() {
	}

	public TranslationDataType getTargetDataType(TranslationDataType dataType,
			Object context) {
		String dataTypeName = dataType.getDataType().trim().toLowerCase();
		dataTypeName = removeQuoteCharacters(dataTypeName);
		// A varchar longer than 4000 is renamed to text so that it maps to CLOB; varchar(8000)
		// becomes CLOB, while varchar(4000) and varchar(max) stay VARCHAR2.
		if ((dataTypeName.equalsIgnoreCase("varchar")) && 
			(dataType.getPrecision() != null) &&
			(!dataType.getPrecision().equalsIgnoreCase("max")) &&
			(Integer.parseInt(dataType.getPrecision()) > 4000)) {
			dataTypeName = "text";
		}
		TranslationDataType newDataType = null;
		TranslationDataType targetDataType;

		// Copies the entry field by field so the caller gets its own object.
		if (dataTypeMap.containsKey(dataTypeName)) {
			targetDataType = dataTypeMap.get(dataTypeName);
			newDataType = new TranslationDataType(targetDataType.getDataType());
			newDataType.setPrecision(targetDataType.getPrecision());
			newDataType.setScale(targetDataType.getScale());
		} else {
			// Unknown names pass through in their normalized lowercase form with no precision yet.
			newDataType = new TranslationDataType(dataTypeName);
		}

		// Source precision is used only when the table entry sets none, so money keeps precision
		// 19 whatever the source says.
		if (newDataType.getPrecision() == null) {
			String precision = dataType.getPrecision();
			
			// A "max" precision becomes the target's maximum: varchar(max) gives VARCHAR2 with
			// precision 4000, while a target with no maximum entry, such as NVARCHAR2, ends up
			// with no precision.
			if ((precision != null) && (precision.equalsIgnoreCase("max"))) {
				precision = dataTypeMaxValueMap.get(newDataType
						.getDataType());
			} else if (dataTypeName.equals("real")) {
				newDataType.setPrecision("24");
			} else if (dataTypeName.equals("double")) {
				// double maps to a FLOAT entry without precision, so this branch sets 53 before
				// any source precision is applied below.
				newDataType.setPrecision("53");
			} else if (dataTypeName.equals("float")) {
				if (dataType.getPrecision() == null) {
					newDataType.setPrecision("53");
				} else {
					precision = dataType.getPrecision();
					int intPrecision = -1;

					try {
						intPrecision = Integer.parseInt(precision);
					} catch (Exception e) {
					}
					if (intPrecision <= 24) {
						newDataType.setPrecision("24");
					} else {
						newDataType.setPrecision("53");
					}
					// the rule's precision stands; the source's is not copied over it below
					precision = null;
				}

			}

			// Capping: a numeric precision above the target's maximum is replaced by that maximum,
			// so char(3000) becomes CHAR with precision 2000; a precision that does not parse
			// stays -1, passes the comparison and is kept as given.
			if (precision != null) {
				int intPrecision = -1;
				try {
					intPrecision = Integer.parseInt(precision);
				} catch (Exception e) {
				}
				String maxValue = dataTypeMaxValueMap.get(newDataType
						.getDataType());
				if (maxValue != null) {
					int intMaxValue = 100000;
					try {
						intMaxValue = Integer.parseInt(maxValue);
					} catch (Exception e) {
					}
					if (intPrecision <= intMaxValue) {
						newDataType.setPrecision(precision);
					} else {
						newDataType.setPrecision(maxValue);
					}
				} else {
					newDataType.setPrecision(precision);
				}
			}
		}
		// Scale is taken from the source only when the table entry has none, so decimal(10,2)
		// gives NUMBER with precision 10 and scale 2, while money keeps scale 2.
		if (newDataType.getScale() == null) {
			newDataType.setScale(dataType.getScale());
		}

		return newDataType;
	}

	static {
		TranslationDataType bigint = new TranslationDataType("NUMBER");
		bigint.setPrecision("19");
		bigint.setScale("0");
		dataTypeMap.put("bigint", bigint);
		TranslationDataType integer = new TranslationDataType("NUMBER");
		integer.setPrecision("10");
		integer.setScale("0");
		dataTypeMap.put("integer", integer);
		TranslationDataType smallint = new TranslationDataType("NUMBER");
		smallint.setPrecision("5");
		smallint.setScale("0");
		dataTypeMap.put("smallint", smallint);
		TranslationDataType tinyint = new TranslationDataType("NUMBER");
		tinyint.setPrecision("3");
		tinyint.setScale("0");
		dataTypeMap.put("tinyint", tinyint);
		TranslationDataType bit = new TranslationDataType("NUMBER");
		bit.setPrecision("1");
		bit.setScale("0");
		dataTypeMap.put("bit", bit);
		TranslationDataType money = new TranslationDataType("NUMBER");
		money.setPrecision("19");
		money.setScale("2");
		dataTypeMap.put("money", money);
		TranslationDataType smallmoney = new TranslationDataType("NUMBER");
		smallmoney.setPrecision("10");
		smallmoney.setScale("2");
		dataTypeMap.put("smallmoney", smallmoney);
		TranslationDataType numeric = new TranslationDataType("NUMBER");
		// int maps to NUMBER without precision or scale, unlike integer above, so its size comes
		// only from the source declaration.
		dataTypeMap.put("int", numeric);
		dataTypeMap.put("dec", numeric);
		dataTypeMap.put("decimal", numeric);
		dataTypeMap.put("numeric", numeric);
		dataTypeMap.put("timestamp", numeric);
		TranslationDataType floatAndDouble = new TranslationDataType("FLOAT");
		dataTypeMap.put("float", floatAndDouble);
		dataTypeMap.put("real", floatAndDouble);
		dataTypeMap.put("double", floatAndDouble);
		TranslationDataType dateTime = new TranslationDataType("DATE");
		dataTypeMap.put("datetime", dateTime);
		dataTypeMap.put("smalldatetime", dateTime);
		TranslationDataType character = new TranslationDataType("CHAR");
		dataTypeMap.put("char", character);
		dataTypeMap.put("character", character);
		dataTypeMap.put("nchar", character);
		dataTypeMap.put("national char", character);
		dataTypeMap.put("national character", character);
		dataTypeMap.put("character", character);
		TranslationDataType varchar = new TranslationDataType("VARCHAR2");
		dataTypeMap.put("char varying", varchar);
		dataTypeMap.put("character varying", varchar);
		dataTypeMap.put("varchar", varchar);
		dataTypeMap.put("national char varying", varchar);
		dataTypeMap.put("national character varying", varchar);
		TranslationDataType sysname = new TranslationDataType("VARCHAR2");
		sysname.setPrecision("128");
		dataTypeMap.put("sysname", sysname);
		TranslationDataType longsysname = new TranslationDataType("VARCHAR2");
		longsysname.setPrecision("255");
		dataTypeMap.put("longsysname", longsysname);
		TranslationDataType nvarchar = new TranslationDataType("NVARCHAR2");
		dataTypeMap.put("nvarchar", nvarchar);
		dataTypeMap.put("univarchar", nvarchar);
		TranslationDataType unitext = new TranslationDataType("NCLOB");
		dataTypeMap.put("unitext", unitext);
		TranslationDataType text = new TranslationDataType("CLOB");
		dataTypeMap.put("text", text);
		dataTypeMap.put("ntext", text);
		dataTypeMap.put("national text", text);
		TranslationDataType blob = new TranslationDataType("BLOB");
		dataTypeMap.put("binary", blob);
		dataTypeMap.put("binary varying", blob);
		dataTypeMap.put("varbinary", blob);
		dataTypeMap.put("image", blob);
		TranslationDataType result = new TranslationDataType("REFCURSOR");
		dataTypeMap.put("cursor", result);
		TranslationDataType rawDataType = new TranslationDataType("RAW");
		dataTypeMap.put("sql_variant", rawDataType);
		dataTypeMap.put("uniqueidentifier", rawDataType);

		TranslationDataType xmlType = new TranslationDataType("XMLTYPE");
		dataTypeMap.put("xml", xmlType);

		// This map has no field initializer, so this assignment in the static block is what makes
		// it non-null before any instance is used.
		dataTypeMaxValueMap = new HashMap();
		dataTypeMaxValueMap.put("CHAR", "2000");
		dataTypeMaxValueMap.put("VARCHAR2", "4000");
	}
}
