/*
 * Recomputes each colony's income (population tax, commercial, industry, food) and the running
 * totals kept in the session scope, for a caller that passes a CI attribute. With CI equal to
 * "ALL" it zeroes the totals, walks every id in session.COL_L and rebuilds every colony's stored
 * incomes and the sums; on "gc" servers it also adds mineral output into per-good totals. Any
 * other CI is taken as one colony id: that colony's previous incomes are taken out of the totals,
 * recomputed and added back, and s_endturn_uc_col.cfm is run when earlier values are missing.
 * Rates come from application-scope tables looked up by race and planet type. The work sits
 * between two cfsetting tags that switch output-only mode on and then off.
 */
import javax.servlet.jsp.tagext.Tag;

import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class s_endturn_uc_col3_cfm$cf extends PageImpl {

	// initialize variable, function, constants
	private final ImportDefintion[] imports;
	/**
	 * Interned key names, read by position throughout call (for example keys[2] is COL_POP_I and
	 * keys[25] is POP_I), so the order set in initKeys must not change.
	 */
	private Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys must run here, before call can index keys; the page defines no functions, so the
	 * UDF table stays empty.
	 */
	public s_endturn_uc_col3_cfm$cf(PageSource ps) {
		// initialize variable, function, constants
		initKeys();
		this.imports = new ImportDefintion[0];
		this.udfs = new UDFProperties[0];

		// page-level properties
		this.setPageSource(ps);
	}

	/**
	 * get version of the class
	 * 
	 * @return return version of the class
	 */

	public final long getVersion() {
		return -3667992527742311643l;
	}

	/**
	 * get all used imports of the class
	 * 
	 * @return return array of imports
	 */
	public final ImportDefintion[] getImportDefintions() {
		// Returns a new empty array, matching the empty imports field, since the page imports
		// nothing.
		return new ImportDefintion[0];
	}

	/**
	 * get SourceLastModified of the class
	 * 
	 * @return return SourceLastModified
	 */
	public final long getSourceLastModified() {
		return 1584297064190l;
	}

	/**
	 * get Source Length of the class
	 * 
	 * @return return SourceLength
	 */
	public final long getSourceLength() {
		return 8198l;
	}

	/**
	 * get compiled Time as long value
	 * 
	 * @return return compiled Time
	 */
	public final long getCompileTime() {
		return 1586424777570l;
	}

	/**
	 * get hash of the original Source File
	 * 
	 * @return return the hash
	 */
	public final int getHash() {
		return 1316835937;
	}

	/**
	 * Runs the page: recalculates the colony income totals held in the session.
	 * 
	 * @param pc page context
	 */
	public final Object call(PageContext pc) throws Throwable {
		{
			// Turns on output-only mode for the rest of the page; the tag object is borrowed from
			// the page context and handed back in the finally block even if the tag throws.
			Setting _cfsetting = (Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_endturn_uc_col3.cfm:1");
			try {
				_cfsetting.hasBody(false);
				_cfsetting.setEnablecfoutputonly("yes");
				_cfsetting.doStartTag();
				int _doEndTag = _cfsetting.doEndTag();
				// A SKIP_PAGE result from the end tag is turned into a page-scope Abort, which
				// stops the rest of this page.
				if (_doEndTag == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl) pc).reuse(_cfsetting);
			}
		}
		pc.write("\r\n\r\n\r\n\r\n");
		// Everything below runs only when the caller supplied attributes.CI; without it the page
		// only writes whitespace and switches output-only mode back off.
		if (ParameterExists.call(pc, "ATTRIBUTES.CI")) {
			pc.write("\r\n\t");
			// "ALL" recalculates every colony listed in session.COL_L
			if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), keys[0]), "ALL") == 0)) {
				pc.write("\r\n\t\t");
				if ((true)) {
					// The six income totals start at zero because the loop below only adds to
					// them; an empty COL_L therefore leaves them all at zero.
					pc.sessionScope().set(keys[1], ConstantsDouble._0);
					pc.sessionScope().set(keys[2], ConstantsDouble._0);
					pc.sessionScope().set(keys[3], ConstantsDouble._0);
					pc.sessionScope().set(keys[4], ConstantsDouble._0);
					pc.sessionScope().set(keys[5], ConstantsDouble._0);
					pc.sessionScope().set(keys[6], ConstantsDouble._0);
					// Only on "gc" servers are the six per-good totals COL_G1 to COL_G6 reset,
					// matching the per-good accumulation inside the loop.
					if (Operator.compare(pc.applicationScope().get(keys[7]), "gc") == 0) {
						pc.sessionScope().set(keys[8], ConstantsDouble._0);
						pc.sessionScope().set(keys[9], ConstantsDouble._0);
						pc.sessionScope().set(keys[10], ConstantsDouble._0);
						pc.sessionScope().set(keys[11], ConstantsDouble._0);
						pc.sessionScope().set(keys[12], ConstantsDouble._0);
						pc.sessionScope().set(keys[13], ConstantsDouble._0);
					}
				}
				pc.write("\r\n\t\t");
				// Splits the session colony list on commas and drops empty items, so "3,,7,"
				// yields the two ids 3 and 7.
				Array colonyIds = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[14])), ",");
				int colonyCount = colonyIds.size();
				// The reference to the local name "id" is resolved once and written on every pass;
				// the loop body reads it back through the variables scope as ID when building the
				// session names.
				VariableReference idRef = VariableInterpreter.getVariableReference(pc, "id");
				for (int i = 1; i <= colonyCount; i++) {
					// Lucee arrays are 1-based, hence the loop runs from 1 to the size inclusive.
					idRef.set(pc, colonyIds.getE(i));
					pc.write("\r\n\t\t");
					if ((true)) {
						// Each colony field is read by evaluating a name built from the id, such
						// as session.col_7_commercial; the six names are evaluated without any
						// existence check, unlike the single-colony branch.
						pc.us().set(keys[15], Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_commercial" }));
						pc.us().set(keys[16], Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_industry" }));
						pc.us().set(keys[17], Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_agriculture" }));
						pc.us().set(keys[18], Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_pop" }));
						pc.us().set(KeyConstants._TYPE, Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_type" }));
						pc.us().set(keys[19], Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_loyalty" }));
						if (Operator.compare(pc.applicationScope().get(keys[7]), "gc") == 0) {
							pc.us().set(keys[20], Evaluate.call(pc, new Object[] { "session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_goodid" }));
							// Adds this colony's mineral output to the total for its good:
							// fix(PLANET + PLANET * R_5 * 0.1 * race mineral rate). With PLANET
							// 100, R_5 2 and a rate of 1.5 that is 100 + 30 = 130, added to
							// session.col_g plus GOODID.
							pc.setVariable("session.col_g" + Caster.toString(pc.us().get(keys[20])), Operator.plusRef(Evaluate.call(pc, new Object[] { "session.col_g" + Caster.toString(pc.us().get(keys[20])) }), Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.plusRef(pc.us().get(keys[21]), Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(keys[21]), pc.sessionScope().get(keys[22])), ConstantsDouble._0_1), Evaluate.call(pc, new Object[] { "application.s_getvalue_race_" + Caster.toString(pc.sessionScope().get(keys[23])) + "_mineral" }))))))));
						}
						// TEMPEXT is the population multiplier: 1 plus staff value 12 divided by
						// 20, so a staff value of 10 gives 1.5; with no such staff it is 1.
						if (IsDefined.call(pc, "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_12")) {
							pc.us().set(keys[24], Operator.plusRef(ConstantsDouble._1, Operator.divRef(Evaluate.call(pc, new Object[] { "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_12" }), ConstantsDouble._20)));
						}
						else {
							pc.us().set(keys[24], ConstantsDouble._1);
						}
						// With a positive planet-type commercial rate, population income is
						// fix(POP/4 * race tax * (TEMPEXT + LOYALTY/200)); POP 400, tax 1.2,
						// TEMPEXT 1 and LOYALTY 50 give 100 * 1.2 * 1.25 = 150.
						if ((Operator.compare(Evaluate.call(pc, new Object[] { "application.planettype_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_commercial" }), 0D) > 0)) {
							pc.us().set(keys[25], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.divRef(pc.us().get(keys[18]), ConstantsDouble._4), Evaluate.call(pc, new Object[] { "application.s_getvalue_race_" + Caster.toString(pc.sessionScope().get(keys[23])) + "_tax" })), Operator.plusRef(pc.us().get(keys[24]), Operator.divRef(pc.us().get(keys[19]), Caster.toDouble(200D))))))));
						}
						else {
							// For a zero or negative planet-type rate that rate is added to
							// loyalty before dividing by 200: POP 400, tax 1, TEMPEXT 1, rate -20
							// and LOYALTY 100 give 100 * (1 + 80/200) = 140.
							pc.us().set(keys[25], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.divRef(pc.us().get(keys[18]), ConstantsDouble._4), Evaluate.call(pc, new Object[] { "application.s_getvalue_race_" + Caster.toString(pc.sessionScope().get(keys[23])) + "_tax" })), Operator.plusRef(pc.us().get(keys[24]), Operator.divRef(Operator.plusRef(Evaluate.call(pc, new Object[] { "application.planettype_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_commercial" }), pc.us().get(keys[19])), Caster.toDouble(200D))))))));
						}
						// A negative planet-type rate then scales the income by its size over 100,
						// so 140 with rate -20 becomes 28; this product is not truncated again.
						if ((Operator.compare(Evaluate.call(pc, new Object[] { "application.planettype_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_commercial" }), 0D) < 0)) {
							pc.us().set(keys[25], Operator.multiplyRef(pc.us().get(keys[25]), Caster.toDouble(-Caster.toDoubleValue(Operator.divRef(Evaluate.call(pc, new Object[] { "application.planettype_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_commercial" }), ConstantsDouble._100)))));
						}
						// Staff entry 100 cuts population income to 80 percent, truncated toward
						// zero, so 28 becomes 22.
						if (IsDefined.call(pc, "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_100")) {
							pc.us().set(keys[25], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[25]), ConstantsDouble._0_8)))));
						}
						// The per-colony value stored here is what the single-colony branch later
						// subtracts from the totals before recomputing.
						pc.setVariable("session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_pop_i", pc.us().get(keys[25]));
						pc.sessionScope().set(keys[2], Operator.plusRef(pc.sessionScope().get(keys[2]), pc.us().get(keys[25])));
						// Only this branch adds raw population into COL_POP; the single-colony
						// branch leaves COL_POP unchanged.
						pc.sessionScope().set(keys[1], Operator.plusRef(pc.sessionScope().get(keys[1]), pc.us().get(keys[18])));
						// Commercial income and its totals are only touched when the colony's
						// commercial value is above zero; otherwise its stored income is set to 0.
						if ((Operator.compare(pc.us().get(keys[15]), 0D) > 0)) {
							// TEMPEXT is reused here as an additive bonus: commercial staff value
							// divided by 10, or 0 when the staff entry is absent.
							if (IsDefined.call(pc, "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_10")) {
								pc.us().set(keys[24], Operator.divRef(Evaluate.call(pc, new Object[] { "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_10" }), ConstantsDouble._10));
							}
							else {
								pc.us().set(keys[24], ConstantsDouble._0);
							}
							// Commercial income is fix(COMMERCIAL * race rate * (planet rate/100 +
							// R_2/10 + TEMPEXT) * 5); COMMERCIAL 10, race rate 1, planet rate 20,
							// R_2 5 and no staff give 10 * 0.7 * 5 = 35.
							pc.us().set(keys[26], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(keys[15]), Evaluate.call(pc, new Object[] { "application.s_getvalue_race_" + Caster.toString(pc.sessionScope().get(keys[23])) + "_commercial" })), Operator.plusRef(Operator.plusRef(Operator.divRef(Evaluate.call(pc, new Object[] { "application.planettype_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_commercial" }), ConstantsDouble._100), Operator.divRef(pc.sessionScope().get(keys[27]), ConstantsDouble._10)), pc.us().get(keys[24]))), ConstantsDouble._5)))));
							if (IsDefined.call(pc, "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_100")) {
								pc.us().set(keys[26], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[26]), ConstantsDouble._0_8)))));
							}
							pc.setVariable("session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_commercial_i", pc.us().get(keys[26]));
							// COL_COMMERCIAL sums the raw commercial values and COL_COMMERCIAL_I
							// sums the computed incomes.
							pc.sessionScope().set(keys[3], Operator.plusRef(pc.sessionScope().get(keys[3]), pc.us().get(keys[15])));
							pc.sessionScope().set(keys[4], Operator.plusRef(pc.sessionScope().get(keys[4]), pc.us().get(keys[26])));
						}
						else {
							// Storing 0 keeps the colony's commercial_i defined, so a later
							// single-colony run subtracts zero instead of a stale value.
							pc.setVariable("session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_commercial_i", ConstantsDouble._0);
						}
						// Industry follows the same pattern, with staff entry 13 as its bonus and
						// no factor of 5.
						if ((Operator.compare(pc.us().get(keys[16]), 0D) > 0)) {
							if (IsDefined.call(pc, "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_13")) {
								pc.us().set(keys[24], Operator.divRef(Evaluate.call(pc, new Object[] { "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_13" }), ConstantsDouble._10));
							}
							else {
								pc.us().set(keys[24], ConstantsDouble._0);
							}
							// For example INDUSTRY 8, race rate 1.5, planet rate 10, R_3 2 and no
							// staff give 8 * 1.5 * 0.3 = 3.6, truncated to 3.
							pc.us().set(keys[28], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(keys[16]), Evaluate.call(pc, new Object[] { "application.s_getvalue_race_" + Caster.toString(pc.sessionScope().get(keys[23])) + "_industry" })), Operator.plusRef(Operator.plusRef(Operator.divRef(Evaluate.call(pc, new Object[] { "application.planettype_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_industry" }), ConstantsDouble._100), Operator.divRef(pc.sessionScope().get(keys[29]), ConstantsDouble._10)), pc.us().get(keys[24])))))));
							// Staff entry 104 cuts both industry and food income to 80 percent, so
							// 3 becomes fix(2.4) = 2.
							if (IsDefined.call(pc, "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_104")) {
								pc.us().set(keys[28], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[28]), ConstantsDouble._0_8)))));
							}
							pc.setVariable("session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_industry_i", pc.us().get(keys[28]));
							pc.sessionScope().set(keys[5], Operator.plusRef(pc.sessionScope().get(keys[5]), pc.us().get(keys[28])));
						}
						else {
							pc.setVariable("session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_industry_i", ConstantsDouble._0);
						}
						// Food income is computed from the agriculture value and stored under the
						// _food_i name, with staff entry 11 as its bonus.
						if ((Operator.compare(pc.us().get(keys[17]), 0D) > 0)) {
							if (IsDefined.call(pc, "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_11")) {
								pc.us().set(keys[24], Operator.divRef(Evaluate.call(pc, new Object[] { "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_11" }), ConstantsDouble._10));
							}
							else {
								pc.us().set(keys[24], ConstantsDouble._0);
							}
							// For example AGRICULTURE 5, race rate 2, planet rate 30, R_4 1 and a
							// staff value of 10 give 5 * 2 * (0.3 + 0.1 + 1) = 14.
							pc.us().set(keys[30], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(keys[17]), Evaluate.call(pc, new Object[] { "application.s_getvalue_race_" + Caster.toString(pc.sessionScope().get(keys[23])) + "_agriculture" })), Operator.plusRef(Operator.plusRef(Operator.divRef(Evaluate.call(pc, new Object[] { "application.planettype_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_agriculture" }), ConstantsDouble._100), Operator.divRef(pc.sessionScope().get(keys[31]), ConstantsDouble._10)), pc.us().get(keys[24])))))));
							if (IsDefined.call(pc, "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_104")) {
								pc.us().set(keys[30], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[30]), ConstantsDouble._0_8)))));
							}
							pc.setVariable("session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_food_i", pc.us().get(keys[30]));
							pc.sessionScope().set(keys[6], Operator.plusRef(pc.sessionScope().get(keys[6]), pc.us().get(keys[30])));
						}
						else {
							pc.setVariable("session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_food_i", ConstantsDouble._0);
						}
					}
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t");
			}
			else {

				pc.write("\r\n\t\t");
				// a single colony: remove its previous income from the totals, then add the new one
				if ((true)) {
					// The CI attribute becomes the colony id; every colonyKey call below reads
					// this ID, so it has to be set first.
					pc.us().set(KeyConstants._ID, pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), keys[0]));
					// When session COLONYCOUNT equals 1, or when the ParameterExists result for
					// session.COL_POP_I compares equal to "NO", the five income totals restart
					// from zero instead of being adjusted.
					if ((Operator.compare(pc.sessionScope().get(keys[32]), 1D) == 0 || Operator.compare(ParameterExists.call(pc, "session.COL_POP_I"), "NO") == 0)) {
						pc.sessionScope().set(keys[2], ConstantsDouble._0);
						pc.sessionScope().set(keys[3], ConstantsDouble._0);
						pc.sessionScope().set(keys[4], ConstantsDouble._0);
						pc.sessionScope().set(keys[5], ConstantsDouble._0);
						pc.sessionScope().set(keys[6], ConstantsDouble._0);
					}
					else {
						// The colony's old incomes must leave the totals before they are
						// recomputed, because the steps below overwrite the stored _i values that
						// are subtracted here.
						if (pc.sessionScope().containsKey(colonyKey(pc, "col_", "_pop_i"))) {
							pc.sessionScope().set(keys[2], Operator.minusRef(pc.sessionScope().get(keys[2]), pc.sessionScope().get(colonyKey(pc, "col_", "_pop_i"))));
							// Subtracts the stored raw commercial value, which is added back
							// unchanged below when it is still above zero.
							pc.sessionScope().set(keys[3], Operator.minusRef(pc.sessionScope().get(keys[3]), pc.sessionScope().get(colonyKey(pc, "col_", "_commercial"))));
							pc.sessionScope().set(keys[4], Operator.minusRef(pc.sessionScope().get(keys[4]), pc.sessionScope().get(colonyKey(pc, "col_", "_commercial_i"))));
							pc.sessionScope().set(keys[5], Operator.minusRef(pc.sessionScope().get(keys[5]), pc.sessionScope().get(colonyKey(pc, "col_", "_industry_i"))));
							pc.sessionScope().set(keys[6], Operator.minusRef(pc.sessionScope().get(keys[6]), pc.sessionScope().get(colonyKey(pc, "col_", "_food_i"))));
						}
						else {
							// no previous values: request a reload of all colonies
							pc.us().set(keys[33], ConstantsDouble._1);
						}
					}
					// Recalculation needs the colony's stored fields; if they are missing the
					// reload flag is set instead and the totals keep only the subtraction above.
					if (pc.sessionScope().containsKey(colonyKey(pc, "col_", "_commercial"))) {

						// Unlike the loop, fields are read straight from the session by key, each
						// guarded by a containsKey check where it is optional.
						pc.us().set(keys[15], pc.sessionScope().get(colonyKey(pc, "col_", "_commercial")));
						pc.us().set(keys[16], pc.sessionScope().get(colonyKey(pc, "col_", "_industry")));
						pc.us().set(keys[17], pc.sessionScope().get(colonyKey(pc, "col_", "_agriculture")));
						pc.us().set(keys[18], pc.sessionScope().get(colonyKey(pc, "col_", "_pop")));
						pc.us().set(KeyConstants._TYPE, pc.sessionScope().get(colonyKey(pc, "col_", "_type")));
						pc.us().set(keys[19], pc.sessionScope().get(colonyKey(pc, "col_", "_loyalty")));
						// The formulas from here on match the ALL branch; see the worked numbers
						// there.
						if (pc.sessionScope().containsKey(colonyKey(pc, "staffc", "_12"))) {
							pc.us().set(keys[24], Operator.plusRef(ConstantsDouble._1, Operator.divRef(pc.sessionScope().get(colonyKey(pc, "staffc", "_12")), ConstantsDouble._20)));
						}
						else {
							pc.us().set(keys[24], ConstantsDouble._1);
						}
						if ((Operator.compare(Evaluate.call(pc, new Object[] { "application.planettype_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_commercial" }), 0D) > 0)) {
							pc.us().set(keys[25], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.divRef(pc.us().get(keys[18]), ConstantsDouble._4), Evaluate.call(pc, new Object[] { "application.s_getvalue_race_" + Caster.toString(pc.sessionScope().get(keys[23])) + "_tax" })), Operator.plusRef(pc.us().get(keys[24]), Operator.divRef(pc.us().get(keys[19]), Caster.toDouble(200D))))))));
						}
						else {
							pc.us().set(keys[25], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.divRef(pc.us().get(keys[18]), ConstantsDouble._4), Evaluate.call(pc, new Object[] { "application.s_getvalue_race_" + Caster.toString(pc.sessionScope().get(keys[23])) + "_tax" })), Operator.plusRef(pc.us().get(keys[24]), Operator.divRef(Operator.plusRef(Evaluate.call(pc, new Object[] { "application.planettype_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_commercial" }), pc.us().get(keys[19])), Caster.toDouble(200D))))))));
						}
						if ((Operator.compare(Evaluate.call(pc, new Object[] { "application.planettype_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_commercial" }), 0D) < 0)) {
							pc.us().set(keys[25], Operator.multiplyRef(pc.us().get(keys[25]), Caster.toDouble(-Caster.toDoubleValue(Operator.divRef(Evaluate.call(pc, new Object[] { "application.planettype_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_commercial" }), ConstantsDouble._100)))));
						}
						if (pc.sessionScope().containsKey(colonyKey(pc, "staffc", "_100"))) {
							pc.us().set(keys[25], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[25]), ConstantsDouble._0_8)))));
						}
						// Stores the new population income under col_<id>_pop_i before adding it
						// to COL_POP_I, so a later run can subtract exactly this value.
						pc.sessionScope().set(colonyKey(pc, "col_", "_pop_i"), pc.us().get(keys[25]));
						pc.sessionScope().set(keys[2], Operator.plusRef(pc.sessionScope().get(keys[2]), pc.us().get(keys[25])));
						if ((Operator.compare(pc.us().get(keys[15]), 0D) > 0)) {
							if (pc.sessionScope().containsKey(colonyKey(pc, "staffc", "_10"))) {
								pc.us().set(keys[24], Operator.divRef(pc.sessionScope().get(colonyKey(pc, "staffc", "_10")), ConstantsDouble._10));
							}
							else {
								pc.us().set(keys[24], ConstantsDouble._0);
							}
							pc.us().set(keys[26], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(keys[15]), Evaluate.call(pc, new Object[] { "application.s_getvalue_race_" + Caster.toString(pc.sessionScope().get(keys[23])) + "_commercial" })), Operator.plusRef(Operator.plusRef(Operator.divRef(Evaluate.call(pc, new Object[] { "application.planettype_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_commercial" }), ConstantsDouble._100), Operator.divRef(pc.sessionScope().get(keys[27]), ConstantsDouble._10)), pc.us().get(keys[24]))), ConstantsDouble._5)))));
							if (pc.sessionScope().containsKey(colonyKey(pc, "staffc", "_100"))) {
								pc.us().set(keys[26], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[26]), ConstantsDouble._0_8)))));
							}
							pc.sessionScope().set(colonyKey(pc, "col_", "_commercial_i"), pc.us().get(keys[26]));
							// Adding the raw commercial value mirrors its subtraction earlier in
							// this branch, keeping COL_COMMERCIAL consistent.
							pc.sessionScope().set(keys[3], Operator.plusRef(pc.sessionScope().get(keys[3]), pc.us().get(keys[15])));
							pc.sessionScope().set(keys[4], Operator.plusRef(pc.sessionScope().get(keys[4]), pc.us().get(keys[26])));
						}
						else {
							// A colony with no commercial value stores 0, so a later subtraction
							// of its commercial_i removes nothing.
							pc.sessionScope().set(colonyKey(pc, "col_", "_commercial_i"), ConstantsDouble._0);
						}
						if ((Operator.compare(pc.us().get(keys[16]), 0D) > 0)) {
							if (pc.sessionScope().containsKey(colonyKey(pc, "staffc", "_13"))) {
								pc.us().set(keys[24], Operator.divRef(pc.sessionScope().get(colonyKey(pc, "staffc", "_13")), ConstantsDouble._10));
							}
							else {
								pc.us().set(keys[24], ConstantsDouble._0);
							}
							pc.us().set(keys[28], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(keys[16]), Evaluate.call(pc, new Object[] { "application.s_getvalue_race_" + Caster.toString(pc.sessionScope().get(keys[23])) + "_industry" })), Operator.plusRef(Operator.plusRef(Operator.divRef(Evaluate.call(pc, new Object[] { "application.planettype_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_industry" }), ConstantsDouble._100), Operator.divRef(pc.sessionScope().get(keys[29]), ConstantsDouble._10)), pc.us().get(keys[24])))))));
							if (pc.sessionScope().containsKey(colonyKey(pc, "staffc", "_104"))) {
								pc.us().set(keys[28], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[28]), ConstantsDouble._0_8)))));
							}
							// The stored industry income is what a later run subtracts from
							// COL_INDUSTRY_I.
							pc.sessionScope().set(colonyKey(pc, "col_", "_industry_i"), pc.us().get(keys[28]));
							pc.sessionScope().set(keys[5], Operator.plusRef(pc.sessionScope().get(keys[5]), pc.us().get(keys[28])));
						}
						else {
							pc.sessionScope().set(colonyKey(pc, "col_", "_industry_i"), ConstantsDouble._0);
						}
						if ((Operator.compare(pc.us().get(keys[17]), 0D) > 0)) {
							if (pc.sessionScope().containsKey(colonyKey(pc, "staffc", "_11"))) {
								pc.us().set(keys[24], Operator.divRef(pc.sessionScope().get(colonyKey(pc, "staffc", "_11")), ConstantsDouble._10));
							}
							else {
								pc.us().set(keys[24], ConstantsDouble._0);
							}
							pc.us().set(keys[30], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(keys[17]), Evaluate.call(pc, new Object[] { "application.s_getvalue_race_" + Caster.toString(pc.sessionScope().get(keys[23])) + "_agriculture" })), Operator.plusRef(Operator.plusRef(Operator.divRef(Evaluate.call(pc, new Object[] { "application.planettype_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_agriculture" }), ConstantsDouble._100), Operator.divRef(pc.sessionScope().get(keys[31]), ConstantsDouble._10)), pc.us().get(keys[24])))))));
							if (pc.sessionScope().containsKey(colonyKey(pc, "staffc", "_104"))) {
								pc.us().set(keys[30], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[30]), ConstantsDouble._0_8)))));
							}
							// The stored food income is what a later run subtracts from
							// COL_FOOD_I.
							pc.sessionScope().set(colonyKey(pc, "col_", "_food_i"), pc.us().get(keys[30]));
							pc.sessionScope().set(keys[6], Operator.plusRef(pc.sessionScope().get(keys[6]), pc.us().get(keys[30])));
						}
						else {
							pc.sessionScope().set(colonyKey(pc, "col_", "_food_i"), ConstantsDouble._0);
						}
					}
					else {
						// Missing colony data also raises the reload flag, which triggers the full
						// reload below.
						pc.us().set(keys[33], ConstantsDouble._1);
					}
				}
				pc.write("\r\n\t\t\r\n\t\t");
				// The flag is written to this page's variables scope in the branches above; when
				// it is present, every colony is reloaded through another template.
				if (ParameterExists.call(pc, "RELOADALLCOLFLAG")) {
					// DS is copied from the caller scope into this page's variables before the
					// module runs.
					pc.us().set(keys[34], pc.get(pc.us().getCollection(KeyConstants._CALLER), keys[34]));
					{
						// Runs s_endturn_uc_col.cfm as a bodiless module, borrowing and returning
						// the tag object as with cfsetting.
						Module _cfmodule = (Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_endturn_uc_col3.cfm:171");
						try {
							_cfmodule.hasBody(false);
							_cfmodule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
							_cfmodule.doStartTag();
							int _doEndTag = _cfmodule.doEndTag();
							if (_doEndTag == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl) pc).reuse(_cfmodule);
						}
					}
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n");
		{
			// Turns output-only mode back off once the page's work is done.
			Setting _cfsetting = (Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_endturn_uc_col3.cfm:175");
			try {
				_cfsetting.hasBody(false);
				_cfsetting.setEnablecfoutputonly("no");
				_cfsetting.doStartTag();
				int _doEndTag = _cfsetting.doEndTag();
				if (_doEndTag == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl) pc).reuse(_cfsetting);
			}
		}
		pc.write("\r\n");
		// All output goes through pc.write, so the page returns no value.
		return null;
	}

	/**
	 * The page declares no functions, so this dispatcher has nothing to run and returns null.
	 */
	@Override
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {

		return null;
	}

	/**
	 * call that is called at the start of the thread
	 * 
	 * @param pc page context
	 */

	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	/**
	 * With no functions there are no argument defaults, so the supplied default is returned as is.
	 */
	@Override
	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Builds a session key from the current ID, so prefix "col_", id 7 and suffix "_pop_i" give
	 * col_7_pop_i; the ID is read on every call.
	 */
	private static Key colonyKey(PageContext pc, String prefix, String suffix) throws PageException {
		return KeyImpl.init(prefix + Caster.toString(pc.us().get(KeyConstants._ID)) + suffix);
	}

	/**
	 * intern keys
	 */
	private void initKeys() {
		// Index positions here are what call uses, for example 0 for CI, 7 for SERVER_TYPE, 14 for
		// COL_L and 33 for RELOADALLCOLFLAG; inserting a name shifts every later index.
		this.keys = new Key[] { KeyImpl.intern("CI"), KeyImpl.intern("COL_POP"), KeyImpl.intern("COL_POP_I"), KeyImpl.intern("COL_COMMERCIAL"), KeyImpl.intern("COL_COMMERCIAL_I"),
				KeyImpl.intern("COL_INDUSTRY_I"), KeyImpl.intern("COL_FOOD_I"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("COL_G1"), KeyImpl.intern("COL_G2"), KeyImpl.intern("COL_G3"),
				KeyImpl.intern("COL_G4"), KeyImpl.intern("COL_G5"), KeyImpl.intern("COL_G6"), KeyImpl.intern("COL_L"), KeyImpl.intern("COMMERCIAL"), KeyImpl.intern("INDUSTRY"),
				KeyImpl.intern("AGRICULTURE"), KeyImpl.intern("POP"), KeyImpl.intern("LOYALTY"), KeyImpl.intern("GOODID"), KeyImpl.intern("PLANET"), KeyImpl.intern("R_5"), KeyImpl.intern("RACE"),
				KeyImpl.intern("TEMPEXT"), KeyImpl.intern("POP_I"), KeyImpl.intern("COMMERCIAL_I"), KeyImpl.intern("R_2"), KeyImpl.intern("INDUSTRY_I"), KeyImpl.intern("R_3"),
				KeyImpl.intern("FOOD_I"), KeyImpl.intern("R_4"), KeyImpl.intern("COLONYCOUNT"), KeyImpl.intern("RELOADALLCOLFLAG"), KeyImpl.intern("DS") };
	}

}
