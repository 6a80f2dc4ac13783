/*
 * Renders a staff page from session data in one of two modes, chosen by whether the URL carries
 * MI. Without MI, call walks the comma list in session STAFFLIST and writes one clickable table
 * row per staff member. With MI, it shows that member's details and a four-slot skill form. When
 * that form was posted (form SUBMITFLAG58), it first checks the picks against SKILLPOINT and, if
 * they pass, runs a three-statement query, a custom tag and a module, then sets a result message.
 * The steps share state through unscoped page variables such as ERRORMSG, SKILLPOINT, SKILLLIST
 * and DISPLAYFORM, so the submit handling must run before the message box and form that read them.
 */
package text.p;

import javax.servlet.jsp.tagext.IterationTag;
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
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

import java.nio.charset.StandardCharsets;

/**
 * Page class whose call method produces the whole response; variable keys are resolved once in the
 * constructor and used by position throughout.
 */
public final class _58_cfm$cf extends PageImpl {

	/**
	 * Set to an empty array in the constructor; getImportDefintions does not return this field but
	 * builds its own empty array.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned variable names filled by initKeys; call reads them by index (keys[0] is XW, keys[9]
	 * is MI, and so on), so reordering the array changes which variable every access touches.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first so keys is ready before any call; no user-defined functions are
	 * declared, so udfs is an empty array.
	 */
	public _58_cfm$cf(PageSource ps) {
		initKeys();
		imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		this.setPageSource(ps);
	}

	public long getVersion() {
		return -3667992527742311643L;
	}

	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	/**
	 * Fixed literal metadata; nothing in this class derives or changes these values.
	 */
	public long getSourceLastModified(){return 1584230462388L;}
	public long getSourceLength(){return 12189L;}
	public long getCompileTime(){return 1587050557267L;}
	public int getHash(){return -254596326;}

	/**
	 * Writes the page top to bottom and always returns null.
	 */
	public Object call(PageContext pc ) throws Throwable {


		// text/p/58.cfm
		pc.outputStart();
		// Every outputStart is paired with outputEnd in a finally block, so the output state is
		// closed again even if a lookup in between throws.
		try {
			pc.write("<div align=center><b>");
			// The project title comes from the application variable en_project_ followed by
			// url.ID; for example, ID 7 reads en_project_7.
			pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(pc.urlScope().get(KeyConstants._ID))))));
			pc.write("</b></div><br><u>");
			// Text strings are found by evaluating a variable name made of a prefix and the page
			// variable XW; for example, XW "2" makes application.langd1188_2.
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langd1188_"))+(Caster.toString(pc.us().get(keys[0]))))})));
			pc.write("<br><br>");
		}
		finally {
			pc.outputEnd();
		}

		pc.write("\r\n\r\n");

		// ERRORMSG starts empty on every request; the message box further down shows it only when
		// some branch has filled it.
		pc.us().set(keys[1],"");

		pc.write("\r\n");

		// STAFFCOUNT is the element count of session STAFFLIST; it only decides between the staff
		// table and the empty-list row.
		pc.us().set(keys[2],Caster.toRef(ListLen.call(pc,Caster.toString(pc.sessionScope().get(keys[3])))));

		pc.write("\r\n\r\n");
		{


		// ParameterExists returns a boolean, and comparing it with "NO" is true only when url.MI
		// is absent, which selects list mode; any MI value selects detail mode.
		boolean cond=(Operator.compare(ParameterExists.call(pc,"url.MI"),"NO")==0);

		if(cond) {

			pc.write("\r\n\t");
			pc.outputStart();
			try {

				pc.write("\r\n<table align=center><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");

				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc1000_"))+(Caster.toString(pc.us().get(keys[0]))))})));

				pc.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");

				// A zero count writes the single langc1001 row instead of running the loop.
				cond=(Operator.compare(pc.us().get(keys[2]),0.0)!=0);

				if(cond) {

					pc.write("\r\n");

					// RC numbers the rows from 1 and is incremented before each row is written.
					pc.us().set(keys[4],ConstantsDouble._0);

					// Empty elements are dropped, matching how ListLen counted them, so "3,,5"
					// gives two rows, for ids 3 and 5.
					Array array=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[3])),",");
					int size=array.size();
					// The loop variable id is written through this reference and read back via
					// pc.us() as ID on the following lines; url.ID is read separately through
					// urlScope.
					VariableReference idRef=VariableInterpreter.getVariableReference(pc,"id");

					for(int i=1;i<=size;i++) {
						idRef.set(pc,array.getE(i));
						pc.write("\r\n");

						if(true) {
							pc.us().set(keys[4],Operator.plusRef(pc.us().get(keys[4]),ConstantsDouble._1));
							// Name, colony id and level are looked up by building session names
							// from the current id; for example, id 42 reads session.staff42,
							// session.staff42_colid and session.staff42_lvl.
							pc.us().set(KeyConstants._NAME,Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(KeyConstants._ID))}));
							pc.us().set(keys[5],Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(KeyConstants._ID))+"_colid"}));
							pc.us().set(keys[6],Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(KeyConstants._ID))+"_lvl"}));
						}

						// Row ids and the three mouse handler arguments use "n_20" followed by RC,
						// so the first row is n_201 and the second n_202; the handlers are called
						// by name only.
						pc.write("\r\n<tr class=tb1  id=\"n_20");
						pc.write(Caster.toString(pc.us().get(keys[4])));
						pc.write("\" onmouseover=\"NLcso('n_20");
						pc.write(Caster.toString(pc.us().get(keys[4])));
						pc.write("');\" onmouseout=\"NLcso2('n_20");
						pc.write(Caster.toString(pc.us().get(keys[4])));
						pc.write("');\" onclick=\"NLcso3('n_20");
						pc.write(Caster.toString(pc.us().get(keys[4])));
						// Both the row click and the link point at FRF plus a query string.
						// url.RANURL is written directly before "f=" with no separator added here.
						// mi carries the loop's id, so the target opens detail mode for that
						// member.
						pc.write("'); location.href='");
						pc.write(Caster.toString(pc.us().get(keys[7])));
						pc.write("?");
						pc.write(urlPart(pc.urlScope().get(keys[8])));
						pc.write("f=");
						pc.write(urlPart(pc.urlScope().get(KeyConstants._F)));
						pc.write("&id=");
						pc.write(urlPart(pc.urlScope().get(KeyConstants._ID)));
						pc.write("&mi=");
						pc.write(urlPart(pc.us().get(KeyConstants._ID)));
						pc.write("';\"><td>&nbsp;<a href=");
						pc.write(Caster.toString(pc.us().get(keys[7])));
						pc.write("?");
						pc.write(urlPart(pc.urlScope().get(keys[8])));
						pc.write("f=");
						pc.write(urlPart(pc.urlScope().get(KeyConstants._F)));
						pc.write("&id=");
						pc.write(urlPart(pc.urlScope().get(KeyConstants._ID)));
						pc.write("&mi=");
						pc.write(urlPart(pc.us().get(KeyConstants._ID)));
						pc.write(">");
						pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
						pc.write("</a>&nbsp;</td><td>&nbsp;<font class=cg>");
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc979_"))+(Caster.toString(pc.us().get(keys[0]))))})));
						pc.write("</font> ");
						pc.write(Caster.toString(pc.us().get(keys[6])));
						pc.write("&nbsp;</td><td class=fs>&nbsp;");
						// Experience is read from session.staff<id>_exp and formatted with the
						// NumberFormat mask given.
						pc.write(NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(KeyConstants._ID))+"_exp"}), ("_,_,_,_,_,_,_,_,_,_")));
						pc.write(" <font class=cg>");
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc981_"))+(Caster.toString(pc.us().get(keys[0]))))})));
						pc.write("</font>&nbsp;</td><td class=fs>&nbsp;<font class=cg>");
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc975_"))+(Caster.toString(pc.us().get(keys[0]))))})));
						pc.write("</font> ");
						{


						// The colony cell has three outcomes. An empty COLID writes langc976. A
						// defined session col_<COLID>_type writes the planet type name plus a
						// short code. Anything else writes langc977.
						boolean cond1=(Operator.compare(pc.us().get(keys[5]),(""))==0);

						if(cond1) {

							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc976_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						}
						else if(IsDefined.call(pc,("session.col_")+(Caster.toString(pc.us().get(keys[5])))+(("_type")))) {

							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(keys[5]))+"_type"}))+"_name"})));

							pc.write(" ");

							// The code is the last two characters of COLID in upper-case base 36:
							// 1295 becomes "zz" and then "ZZ", while 1296 becomes "100" and shows
							// as "00".
							pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(keys[5])),36.0)),2.0));

						}
						else {
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc977_"))+(Caster.toString(pc.us().get(keys[0]))))})));
						}

						}

						pc.write("&nbsp;</td></tr>\r\n");
					}
					pc.write("\r\n");

				}
				else {

					pc.write("\r\n<tr class=tb1><td align=center> &nbsp; &nbsp; ");

					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc1001_"))+(Caster.toString(pc.us().get(keys[0]))))})));

					pc.write(" &nbsp; &nbsp; </td></tr>\r\n");

				}

				pc.write("\r\n</table></td></tr></table>\r\n</td></tr></table>\r\n\t");

			}
			finally {
				pc.outputEnd();
			}

			pc.write("\r\n");

		}
		else {

			pc.write("\r\n\t");
			{


			// Detail mode renders content only when session.staff<MI> exists; otherwise only
			// whitespace is written here and the footer follows.
			boolean cond1=(IsDefined.call(pc,("session.staff")+(Caster.toString(pc.urlScope().get(keys[9])))));

			if(cond1) {

				pc.write("\r\n\t\t");

				// COLID, LVLUP and SKILLPOINT are copied from this member's session keys into page
				// variables, because the submit logic below lowers SKILLPOINT locally as it
				// accepts picks.
				pc.us().set(keys[5],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_colid")));

				pc.write("\r\n\t\t");

				// LVLUP is the level times 1000, so level 3 gives 3000; it is only displayed.
				pc.us().set(keys[10],Operator.multiplyRef(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_lvl")),Caster.toDouble(1000.0)));

				pc.write("\r\n\t\t");

				pc.us().set(keys[11],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_skill")));

				pc.write("\r\n\t\t");

				// DISPLAYFORM 1 shows the form; only a successful commit sets it to 0.
				pc.us().set(keys[12],ConstantsDouble._1);

				pc.write("\r\n\r\n\t\t");
				{


				// The flag is the name of the form's submit button, so it is present only on a
				// post from this form.
				boolean cond2=(ParameterExists.call(pc,"form.SUBMITFLAG58"));

				if(cond2) {

					pc.write("\r\n\t\t\t");

					// SKILLLIST collects the skill ids already held or newly chosen across the
					// four slots, so the same skill can be rejected a second time.
					pc.us().set(keys[13],"");

					pc.write("\r\n\t\t\t");
					{


					// Fewer than 2 points rejects the whole submit with langd1189 before any slot
					// is examined.
					boolean cond3=(Operator.compare(pc.us().get(keys[11]),2.0)<0);

					if(cond3) {

						pc.write("\r\n\t\t\t\t");

						pc.us().set(keys[1],Evaluate.call(pc,new Object[]{((("application.langd1189_"))+(Caster.toString(pc.us().get(keys[0]))))}));

						pc.write("\r\n\t\t\t");

					}
					else {

						pc.write("\r\n\t\t\t\t");

						// SKILLQUERY accumulates ",column=value" pairs for the SET part of the
						// update statement.
						pc.us().set(keys[14],"");

						pc.write("\r\n\t\t\t\t");
						{


						// A slot is filled only when its select was posted and the member has no
						// skill in that slot yet; otherwise the else branch records the existing
						// skill.
						boolean cond4=(ParameterExists.call(pc,"form.SK1") && (Operator.compare(Len.call(pc,pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_skill1"))),0.0)==0));

						if(cond4) {

							pc.write("\r\n\t\t\t\t\t");
							{


							// Choosing the blank option gives length 0, which leaves the slot
							// untouched and adds nothing to SKILLLIST.
							boolean cond5=(Operator.compare(Len.call(pc,pc.formScope().get(keys[15])),0.0)>0);

							if(cond5) {

								pc.write("\r\n\t\t\t\t\t\t");
								{


								// Only ids with a defined application.staff_skill_<id> name are
								// accepted; other ids are passed over without a message.
								boolean cond6=IsDefined.call(pc,("application.staff_skill_")+(Caster.toString(pc.formScope().get(keys[15]))));

								if(cond6) {

									pc.write("\r\n\t\t\t\t\t\t\t");

									pc.us().set(keys[16],pc.formScope().get(keys[15]));

									pc.write("\r\n\t\t\t\t\t\t\t");

									// Slot 1 has no duplicate check because SKILLLIST is still
									// empty at this point.
									pc.us().set(keys[13],ListAppend.call(pc,Caster.toString(pc.us().get(keys[13])),Caster.toString(pc.us().get(keys[16])),","));

									pc.write("\r\n\t\t\t\t\t\t\t");

									// Each new skill costs 2 points, so 5 becomes 3.
									pc.us().set(keys[11],Operator.minusRef(pc.us().get(keys[11]),ConstantsDouble._2));

									pc.write("\r\n\t\t\t\t\t\t\t");

									// Choosing skill 7 in slot 1 appends ",skill1=7,skill1lvl=1";
									// the leading comma is removed before the query.
									pc.us().set(keys[14],(Caster.toString(pc.us().get(keys[14])))+(",skill1=")+(Caster.toString(pc.us().get(keys[16])))+(",skill1lvl=1"));

									pc.write("\r\n\t\t\t\t\t\t");

								}

								}

								pc.write("\r\n\t\t\t\t\t");

							}

							}

							pc.write("\r\n\t\t\t\t");

						}
						else {

							pc.write("\r\n\t\t\t\t\t");

							// The slot's current session skill is added to SKILLLIST so a later
							// slot cannot pick it again.
							pc.us().set(keys[13],ListAppend.call(pc,Caster.toString(pc.us().get(keys[13])),Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_skill1"))),","));

							pc.write("\r\n\t\t\t\t");

						}

						}

						pc.write("\r\n\t\t\t\t");
						{


						boolean cond4=(ParameterExists.call(pc,"form.SK2") && (Operator.compare(Len.call(pc,pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_skill2"))),0.0)==0));

						if(cond4) {

							pc.write("\r\n\t\t\t\t\t");
							{


							boolean cond5=(Operator.compare(Len.call(pc,pc.formScope().get(keys[17])),0.0)>0);

							if(cond5) {

								pc.write("\r\n\t\t\t\t\t\t");
								{


								boolean cond6=IsDefined.call(pc,("application.staff_skill_")+(Caster.toString(pc.formScope().get(keys[17]))));

								if(cond6) {

									pc.write("\r\n\t\t\t\t\t\t\t");
									{


									// Later slots compare the points left after earlier picks
									// against a rising threshold: 2, 3 and 4 for slots 2 to 4.
									boolean cond7=(Operator.compare(pc.us().get(keys[11]),2.0)<0);

									if(cond7) {

										pc.write("\r\n\t\t\t\t\t\t\t\t");

										pc.us().set(keys[1],Evaluate.call(pc,new Object[]{((("application.langd1189_"))+(Caster.toString(pc.us().get(keys[0]))))}));

										pc.write("\r\n\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t");

									}
									else {
										{


										// ListFind returns the 1-based position or 0, so any
										// nonzero result means the id is already held or picked,
										// and langd1190 is set.
										boolean cond8=(Operator.compare(ListFind.call(pc,Caster.toString(pc.us().get(keys[13])),Caster.toString(pc.formScope().get(keys[17])),","),0.0)!=0);

										if(cond8) {

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											// An error does not stop later slots. A later message
											// overwrites an earlier one, and any message blocks
											// the commit below.
											pc.us().set(keys[1],Evaluate.call(pc,new Object[]{((("application.langd1190_"))+(Caster.toString(pc.us().get(keys[0]))))}));

											pc.write("\r\n\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t");

										}
										else {

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											pc.us().set(keys[18],pc.formScope().get(keys[17]));

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											pc.us().set(keys[13],ListAppend.call(pc,Caster.toString(pc.us().get(keys[13])),Caster.toString(pc.us().get(keys[18])),","));

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											pc.us().set(keys[11],Operator.minusRef(pc.us().get(keys[11]),ConstantsDouble._2));

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											pc.us().set(keys[14],(Caster.toString(pc.us().get(keys[14])))+(",skill2=")+(Caster.toString(pc.us().get(keys[18])))+(",skill2lvl=1"));

											pc.write("\r\n\t\t\t\t\t\t\t");

										}

										}

									}

									}

									pc.write("\r\n\t\t\t\t\t\t");

								}

								}

								pc.write("\r\n\t\t\t\t\t");

							}

							}

							pc.write("\r\n\t\t\t\t");

						}
						else {

							pc.write("\r\n\t\t\t\t\t");

							pc.us().set(keys[13],ListAppend.call(pc,Caster.toString(pc.us().get(keys[13])),Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_skill2"))),","));

							pc.write("\r\n\t\t\t\t");

						}

						}

						pc.write("\r\n\t\t\t\t");
						{


						boolean cond4=(ParameterExists.call(pc,"form.SK3") && (Operator.compare(Len.call(pc,pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_skill3"))),0.0)==0));

						if(cond4) {

							pc.write("\r\n\t\t\t\t\t");
							{


							boolean cond5=(Operator.compare(Len.call(pc,pc.formScope().get(keys[19])),0.0)>0);

							if(cond5) {

								pc.write("\r\n\t\t\t\t\t\t");
								{


								boolean cond6=IsDefined.call(pc,("application.staff_skill_")+(Caster.toString(pc.formScope().get(keys[19]))));

								if(cond6) {

									pc.write("\r\n\t\t\t\t\t\t\t");
									{


									// Slot 3 needs at least 3 points left. With 4 points and new
									// picks in slots 1 and 3, slot 1 leaves 2, and 2 < 3 sets
									// langd1189.
									boolean cond7=(Operator.compare(pc.us().get(keys[11]),3.0)<0);

									if(cond7) {

										pc.write("\r\n\t\t\t\t\t\t\t\t");

										pc.us().set(keys[1],Evaluate.call(pc,new Object[]{((("application.langd1189_"))+(Caster.toString(pc.us().get(keys[0]))))}));

										pc.write("\r\n\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t");

									}
									else {
										{


										boolean cond8=(Operator.compare(ListFind.call(pc,Caster.toString(pc.us().get(keys[13])),Caster.toString(pc.formScope().get(keys[19])),","),0.0)!=0);

										if(cond8) {

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											pc.us().set(keys[1],Evaluate.call(pc,new Object[]{((("application.langd1190_"))+(Caster.toString(pc.us().get(keys[0]))))}));

											pc.write("\r\n\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t");

										}
										else {

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											pc.us().set(keys[20],pc.formScope().get(keys[19]));

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											pc.us().set(keys[13],ListAppend.call(pc,Caster.toString(pc.us().get(keys[13])),Caster.toString(pc.us().get(keys[20])),","));

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											pc.us().set(keys[11],Operator.minusRef(pc.us().get(keys[11]),ConstantsDouble._2));

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											pc.us().set(keys[14],(Caster.toString(pc.us().get(keys[14])))+(",skill3=")+(Caster.toString(pc.us().get(keys[20])))+(",skill3lvl=1"));

											pc.write("\r\n\t\t\t\t\t\t\t");

										}

										}

									}

									}

									pc.write("\r\n\t\t\t\t\t\t");

								}

								}

								pc.write("\r\n\t\t\t\t\t");

							}

							}

							pc.write("\r\n\t\t\t\t");

						}
						else {

							pc.write("\r\n\t\t\t\t\t");

							pc.us().set(keys[13],ListAppend.call(pc,Caster.toString(pc.us().get(keys[13])),Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_skill3"))),","));

							pc.write("\r\n\t\t\t\t");

						}

						}

						pc.write("\r\n\t\t\t\t");
						{


						boolean cond4=(ParameterExists.call(pc,"form.SK4") && (Operator.compare(Len.call(pc,pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_skill4"))),0.0)==0));

						if(cond4) {

							pc.write("\r\n\t\t\t\t\t");
							{


							boolean cond5=(Operator.compare(Len.call(pc,pc.formScope().get(keys[21])),0.0)>0);

							if(cond5) {

								pc.write("\r\n\t\t\t\t\t\t");
								{


								boolean cond6=IsDefined.call(pc,("application.staff_skill_")+(Caster.toString(pc.formScope().get(keys[21]))));

								if(cond6) {

									pc.write("\r\n\t\t\t\t\t\t\t");
									{


									// Slot 4 needs at least 4 points left before its pick costs 2.
									boolean cond7=(Operator.compare(pc.us().get(keys[11]),4.0)<0);

									if(cond7) {

										pc.write("\r\n\t\t\t\t\t\t\t\t");

										pc.us().set(keys[1],Evaluate.call(pc,new Object[]{((("application.langd1189_"))+(Caster.toString(pc.us().get(keys[0]))))}));

										pc.write("\r\n\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t");

									}
									else {
										{


										boolean cond8=(Operator.compare(ListFind.call(pc,Caster.toString(pc.us().get(keys[13])),Caster.toString(pc.formScope().get(keys[21])),","),0.0)!=0);

										if(cond8) {

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											pc.us().set(keys[1],Evaluate.call(pc,new Object[]{((("application.langd1190_"))+(Caster.toString(pc.us().get(keys[0]))))}));

											pc.write("\r\n\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t");

										}
										else {

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											pc.us().set(keys[22],pc.formScope().get(keys[21]));

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											pc.us().set(keys[13],ListAppend.call(pc,Caster.toString(pc.us().get(keys[13])),Caster.toString(pc.us().get(keys[22])),","));

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											pc.us().set(keys[11],Operator.minusRef(pc.us().get(keys[11]),ConstantsDouble._2));

											pc.write("\r\n\t\t\t\t\t\t\t\t");

											pc.us().set(keys[14],(Caster.toString(pc.us().get(keys[14])))+(",skill4=")+(Caster.toString(pc.us().get(keys[22])))+(",skill4lvl=1"));

											pc.write("\r\n\t\t\t\t\t\t\t");

										}

										}

									}

									}

									pc.write("\r\n\t\t\t\t\t\t");

								}

								}

								pc.write("\r\n\t\t\t\t\t");

							}

							}

							pc.write("\r\n\t\t\t\t");

						}
						else {

							pc.write("\r\n\t\t\t\t\t");

							pc.us().set(keys[13],ListAppend.call(pc,Caster.toString(pc.us().get(keys[13])),Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_skill4"))),","));

							pc.write("\r\n\t\t\t\t");

						}

						}

						pc.write("\r\n\t\t\t\t");
						{


						// The commit runs only when no slot set a message and at least one new
						// skill was accepted.
						boolean cond4=((Operator.compare(Len.call(pc,pc.us().get(keys[1])),0.0)==0) && (Operator.compare(Len.call(pc,pc.us().get(keys[14])),0.0)>0));

						if(cond4) {

							pc.write("\r\n\t\t\t\t\t");

							// Mid from position 2 drops the leading comma, so
							// ",skill1=7,skill1lvl=1" becomes "skill1=7,skill1lvl=1"; 9999 is
							// simply a length that covers the rest.
							pc.us().set(keys[14],Mid.call(pc,Caster.toString(pc.us().get(keys[14])),2.0,9999.0));

							pc.write("\r\n\t\t\t\t\t");

							// url.ID is removed from session R_PROJECT at the position ListFind
							// reports, so "4,7,9" with ID 7 becomes "4,9". This runs before the
							// query so that its third statement stores the shortened list.
							pc.sessionScope().set(keys[23],ListDeleteAt.call(pc,Caster.toString(pc.sessionScope().get(keys[23])),ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[23])),Caster.toString(pc.urlScope().get(KeyConstants._ID)),","),","));

							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {

								{

									PageContextImpl pci=(PageContextImpl) pc;
									// The cfquery tag is taken from the page context's pool and
									// must be handed back by reuse in the finally block.
									Query _query = (Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/58.cfm:111");
									try{
										_query.hasBody(true);
										// The datasource comes from the page variable DS.
										_query.setDatasource(pc.us().get(keys[24]));
										int _doStartTag = _query.doStartTag();
										// 0 = skip body
										if(_doStartTag!=Tag.SKIP_BODY) {
											pc.initBody(_query,_doStartTag);
											try {
												do {

													// The body sends three statements in one query:
													// update this staff row, delete the user's
													// project_user row for url.ID, and store the new
													// r_project list on the user. Values are written
													// with writePSQ and literal SQL text with write.
													pc.write("update staff set ");

													pc.writePSQ(Caster.toString(pc.us().get(keys[14])));

													pc.write(" where id=");

													pc.writePSQ(Caster.toString(pc.urlScope().get(keys[9])));

													pc.write(";\r\n\t\t\t\t\t delete from project_user where userid=");

													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[25])));

													pc.write(" and project=");

													pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));

													pc.write(";\r\n\t\t\t\t\t\t  update `user` set r_project='");

													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[23])));

													pc.write("' where id=");

													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[25])));
												} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											}
											catch(Throwable t){
												// Errors thrown in the body go to the tag's doCatch;
												// doFinally runs after it in every case.
												_query.doCatch(t);
											}
											finally {
												// 1 = body included without buffering
												if(_doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
												_query.doFinally();
											}
										}
										// 5 = skip the rest of the page
										if( _query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);

									}
									finally {
										// The tag goes back to the pool even when doEndTag or the
										// Abort throws.
										pci.reuse(_query);
									}
								}

							}
							finally {
								pc.outputEnd();
							}

							pc.write("\r\n\t\t\t\t\t");

							{

								PageContextImpl pci=(PageContextImpl) pc;
								// Invokes the custom tag named by the appendix s_get_staff, with
								// no attributes and no body, after the query has changed the
								// stored data.
								CFTag _tag = (CFTag) pci.use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/text/p/58.cfm:114");
								try{
									_tag.setAppendix("s_get_staff");
									_tag.hasBody(false);
									_tag.doStartTag();
									if( _tag.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);

								}
								finally {
									pci.reuse(_tag);
								}
							}

							pc.write("\r\n\t\t\t\t\t");

							{

								PageContextImpl pci = (PageContextImpl)pc;
								Module _tag_module = (Module) pci.use("lucee.runtime.tag.Module", "cfmodule", 1,"/var/www/html/ucc/text/p/58.cfm:115");
								try {
									_tag_module.hasBody(false);
									// The template path is relative to this page's location; the
									// module runs after the custom tag.
									_tag_module.setDynamicAttribute(null, KeyConstants._template, "../../s_endturn_uc_col.cfm");
									_tag_module.doStartTag();
									if (_tag_module.doEndTag() == Tag.SKIP_PAGE)
										throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
								finally {
									pci.reuse(_tag_module);
								}
							}

							pc.write("\r\n\t\t\t\t\t");

							// On success ERRORMSG carries the langd1191 text, so the same message
							// box shows the result.
							pc.us().set(keys[1],Evaluate.call(pc,new Object[]{((("application.langd1191_"))+(Caster.toString(pc.us().get(keys[0]))))}));

							pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");

							// Setting DISPLAYFORM to 0 hides the detail form after a successful
							// commit.
							pc.us().set(keys[12],ConstantsDouble._0);

							pc.write("\r\n\r\n\t\t\t\t");

						}

						}

						pc.write("\r\n\t\t\t");

					}

					}

					pc.write("\r\n\t\t");

				}

				}

				pc.write("\r\n\r\n\t\t");
				pc.outputStart();
				try {

					pc.write("<div align=center>\r\n");
					{


					// Shows ERRORMSG in a highlighted box whenever it is not empty, whether it
					// holds an error or the success text.
					boolean cond2=(Operator.compare(pc.us().get(keys[1]),(""))!=0);

					if(cond2) {

						pc.write("<br><table width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");

						pc.write(Caster.toString(pc.us().get(keys[1])));

						pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");

					}

					}

				}
				finally {
					pc.outputEnd();
				}

				pc.write("\r\n\r\n\t\t");
				{


				// The detail form is written only while DISPLAYFORM is still 1.
				boolean cond2=(Operator.compare(pc.us().get(keys[12]),1.0)==0);

				if(cond2) {

					pc.write("\r\n\r\n\t\t\t");
					pc.outputStart();
					try {

						pc.write("\r\n&nbsp;<br>\r\n<table cellspacing=0 cellpadding=0 width=60% align=center><tr><td><table cellspacing=1 cellpadding=10 border=0 width=100% class=trb><tr class=tb1><td>\r\n\r\n<font class=ft>");

						// The member's name is the value of session.staff<MI>.
						pc.write(Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))))));

						pc.write("</font>\r\n\r\n<font class=cg>");

						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc975_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						pc.write("</font> ");
						{


						boolean cond3=(Operator.compare(pc.us().get(keys[5]),(""))==0);

						if(cond3) {

							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc976_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						}
						else if(IsDefined.call(pc,("session.col_")+(Caster.toString(pc.us().get(keys[5])))+(("_type")))) {

							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(keys[5]))+"_type"}))+"_name"})));

							pc.write(" ");

							pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(keys[5])),36.0)),2.0));

						}
						else {
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc977_"))+(Caster.toString(pc.us().get(keys[0]))))})));
						}

						}

						// The form posts back to FRF with the same f, id and mi values, so the
						// next request lands in detail mode for this member with the form fields
						// attached. Here "&f=" is written with its own ampersand.
						pc.write("<br>\r\n\r\n</td></tr>\r\n</table></td></tr></table>\r\n<img src=i/w/sp_.gif height=5><br>\r\n<table cellspacing=0 cellpadding=0 width=60% align=center><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><form action=");

						pc.write(Caster.toString(pc.us().get(keys[7])));

						pc.write("?");

						pc.write(urlPart(pc.urlScope().get(keys[8])));

						pc.write("&f=");

						pc.write(urlPart(pc.urlScope().get(KeyConstants._F)));

						pc.write("&id=");

						pc.write(urlPart(pc.urlScope().get(KeyConstants._ID)));

						pc.write("&mi=");

						pc.write(urlPart(pc.urlScope().get(keys[9])));

						pc.write(" method=post>\r\n<tr class=tb1><td align=right>&nbsp;");

						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc978_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						pc.write("&nbsp;</td><td>&nbsp;<font class=fsg>");

						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc979_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						pc.write("</font> ");

						pc.write(Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_Lvl"))));

						pc.write("&nbsp;</td></tr>\r\n<tr class=tb1><td align=right>&nbsp;");

						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc980_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						pc.write("&nbsp;</td><td>&nbsp;");

						pc.write(NumberFormat.call(pc,pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_exp")), ("_,_,_,_,_,_,_,_,_")));

						pc.write(" <font class=fsg>");

						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc981_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						pc.write("</font>&nbsp;</td></tr>\r\n<tr class=tb1><td align=right class=fs><font class=cg>&nbsp;");

						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc982_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						pc.write("&nbsp;</td><td>&nbsp;<font class=fsg>");

						// LVLUP appears here and again in the box below, formatted with the same
						// mask.
						pc.write(NumberFormat.call(pc,pc.us().get(keys[10]), ("_,_,_,_,_,_,_,_,_")));

						pc.write(" ");

						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc981_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						pc.write("&nbsp;</td></tr>\r\n<tr class=tb1><td align=right>&nbsp;");

						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc983_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						pc.write("&nbsp;</td><td>&nbsp;");

						// SKILLPOINT shows the value after this request's deductions, if any were
						// made.
						pc.write(Caster.toString(pc.us().get(keys[11])));

						pc.write(" <font class=fsg>&nbsp;");

						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc984_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						pc.write("&nbsp;</font></td></tr>\r\n</table></td></tr></table>\r\n<img src=i/w/sp_.gif height=5><br>\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1><td> &nbsp; <font class=fsg>");

						pc.write(NumberFormat.call(pc,pc.us().get(keys[10]), ("_,_,_,_,_,_,_,_,_")));

						pc.write(" ");

						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc986_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						pc.write(" &nbsp; </td></tr></table></td></tr></table>\r\n<img src=i/w/sp_.gif height=15><br>\r\n<b>");

						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc987_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						pc.write("</b>\r\n<table cellspacing=0 cellpadding=0 width=60% align=center><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100% class=trb>\r\n");

						// Fixed bounds run the skill slots from 1 to 4; asc is true, so the
						// condition below stops after index 4.
						double from=1.0;
						double to=4.0;
						double step=1.0;
						boolean asc=step>0d;
						if(step != 0) {

							// The page variable i is the slot number the page code reads, while
							// the Java index holds the real count.
							VariableReference iRef=VariableInterpreter.getVariableReference(pc,"i");
							iRef.set(from);
							double index=from;

							// a descending loop keeps going while the index is at or above the end value
							while(asc?!(index>to):index>=to) {

								// TEMP1 is the skill id stored in slot i; for example, slot 2
								// reads session.staff<MI>_skill2.
								pc.us().set(keys[26],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I)))));

								pc.write("\r\n\t");
								{


								// An empty slot gets a select; a filled slot shows the skill's
								// name, level and detail.
								boolean cond3=(Operator.compare(pc.us().get(keys[26]),"")==0);

								if(cond3) {

									pc.write("\r\n\t\t<tr class=tb1><td>\r\n\t\t<font class=cg>");

									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc989_"))+(Caster.toString(pc.us().get(keys[0]))))})));

									pc.write("<br>\r\n\t\t<font class=fs>");

									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langd418_"))+(Caster.toString(pc.us().get(keys[0]))))})));

									// The select name, sk1 to sk4, is written before the inner
									// loop changes i, and it matches the form.SK1 to SK4 checks
									// above.
									pc.write("</font><br><img src=i/w/sp_.gif height=5><br>\r\n<select name=sk");

									pc.write(Caster.toString(pc.us().get(KeyConstants._I)));

									pc.write(" style=\"font-size: 10px; color: #e2e2e2; background : #2c375a; border : 0px;\">\r\n<option value=\"\"></option>\r\n");

									// Options come from the comma list in application
									// STAFF_SKILL1, with empty elements dropped; the blank first
									// option lets a slot be left empty.
									Array array=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get(keys[28])),",");
									int size=array.size();
									// The option loop writes into the same variable i as the slot
									// loop. The slot count is unaffected because it runs on the
									// Java index, and i is reset from that index at the end of
									// each pass.
									VariableReference itemRef=VariableInterpreter.getVariableReference(pc,"i");

									for(int item=1;item<=size;item++) {
										itemRef.set(pc,array.getE(item));
										pc.write("\r\n<option value=\"");

										pc.write(Caster.toString(pc.us().get(KeyConstants._I)));

										pc.write("\">");

										// Each option shows the skill name and, in parentheses,
										// its type from application.staff_skill_<id>_type.
										pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.staff_skill_"))+(Caster.toString(pc.us().get(KeyConstants._I))))})));

										pc.write(" (");

										pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.staff_skill_"+Caster.toString(pc.us().get(KeyConstants._I))+"_type"})));

										pc.write(")</option>\r\n");

									}

									pc.write("\r\n</select>\r\n\t\t</td></tr>\r\n\t");

								}
								else {

									pc.write("\r\n\t\t");
									{


									// SKILLREQ becomes 3 when the skill's type equals "Military"
									// and 1 otherwise.
									boolean cond4=(Operator.compare(Evaluate.call(pc,new Object[]{"application.staff_skill_"+Caster.toString(pc.us().get(keys[26]))+"_type"}),"Military")==0);

									if(cond4) {

										pc.write("\r\n\t\t\t");

										pc.us().set(keys[27],ConstantsDouble._3);

										pc.write("\r\n\t\t");

									}
									else {

										pc.write("\r\n\t\t\t");

										pc.us().set(keys[27],ConstantsDouble._1);

										pc.write("\r\n\t\t");

									}

									}

									pc.write("\r\n\t\t");

									// LVL now holds the level of this slot's skill, read from
									// session.staff<MI>_skill<i>lvl.
									pc.us().set(keys[6],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[9]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I))+"lvl")));

									pc.write("\r\n\t\t<tr class=tb1><td>\r\n\t\t");

									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.staff_skill_"))+(Caster.toString(pc.us().get(keys[26]))))})));

									pc.write(" ");
									{


									// The level label is written only for skill ids below 100.
									boolean cond4=(Operator.compare(pc.us().get(keys[26]),100.0)<0);

									if(cond4) {

										pc.write("<font class=fsg>");

										pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc979_"))+(Caster.toString(pc.us().get(keys[0]))))})));

										pc.write(" ");

										pc.write(Caster.toString(pc.us().get(keys[6])));

										pc.write("</font>");

									}

									}

									pc.write("<br>\r\n\t\t<font class=fsg>");

									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.staff_skill_"+Caster.toString(pc.us().get(keys[26]))+"_detail"})));

									pc.write("</font><br><img src=i/w/sp_.gif height=5><br>\r\n\t\t</td></tr>\r\n\t");

								}

								}

								pc.write("\r\n");

								// Advances the index and copies it back to i, which also undoes
								// the option loop's overwrite.
								iRef.set(index+=step);

							}

						}

						// The back button returns to FRF without mi, which selects list mode.
						pc.write("\r\n\r\n</table></td></tr></table>&nbsp;<br><input type=button value=\" ");

						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langd420_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						pc.write(" \"  onclick=\"document.location='");

						pc.write(Caster.toString(pc.us().get(keys[7])));

						pc.write("?");

						pc.write(urlPart(pc.urlScope().get(keys[8])));

						pc.write("f=");

						pc.write(urlPart(pc.urlScope().get(KeyConstants._F)));

						pc.write("&id=");

						pc.write(urlPart(pc.urlScope().get(KeyConstants._ID)));

						pc.write("';\" class=pic> &nbsp; <input type=submit value=\" ");

						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc2268_"))+(Caster.toString(pc.us().get(keys[0]))))})));

						// The button name submitflag58 is what the form.SUBMITFLAG58 check looks
						// for on the next request.
						pc.write(" \" name=submitflag58></form><br>&nbsp;\r\n\t\t\t");

					}
					finally {
						pc.outputEnd();
					}

					pc.write("\r\n\t\t");

				}

				}

				pc.write("\r\n\t");

			}

			}

			pc.write("\r\n");

		}

		}

		pc.write("\r\n\r\n\r\n");
		pc.outputStart();
		try {

			// The help box with the manual link is written in both modes.
			pc.write("\r\n<br><br><table width=30% align=center class=bodybox><tr><td class=fs><font class=cy>");

			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc1002_"))+(Caster.toString(pc.us().get(keys[0]))))})));

			pc.write("</font><br>\r\n<a href=\"manual/basics/nav_features_ministers.htm\" target=_blank><img src=i/w/b_arrowright.gif> ");

			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((("application.langc1003_"))+(Caster.toString(pc.us().get(keys[0]))))})));

			pc.write("</a>\r\n</td></tr></table>&nbsp;<br>\r\n");

		}
		finally {
			pc.outputEnd();
		}

		pc.write("\r\n");

		return null;
	}

	/**
	 * No user-defined functions exist on this page, so this dispatch always returns null.
	 */
	public Object udfCall(PageContext pageContext,UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	/**
	 * No threads are declared on this page, and this method does nothing.
	 */
	public void threadCall(PageContext pc,int threadIndex) throws Throwable {

	}
	/**
	 * Returns the supplied default unchanged, since no function arguments are declared.
	 */
	public Object udfDefaultValue(PageContext pageContext,int functionIndex, int argumentIndex,Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Percent-encodes a value for a URL. ASCII letters, digits and the characters -._~&=/?:@,+%!*
	 * are copied as they are; every other code point becomes its UTF-8 bytes written as %XX.
	 * Because &, =, ? and % pass through, a value can carry its own query separators or sequences
	 * that are already encoded.
	 */
	static String urlPart(Object value) throws PageException {
		String str=Caster.toString(value);
		// The initial capacity is only a starting size; the builder grows when escapes make the
		// result longer.
		StringBuilder sb=new StringBuilder(str.length());
		int i=0;
		while(i<str.length()) {
			// codePointAt together with charCount steps over a surrogate pair as one character, so
			// a character outside the basic plane is encoded as its four UTF-8 bytes.
			int cp=str.codePointAt(i);
			i+=Character.charCount(cp);
			if((cp>='a'&&cp<='z')||(cp>='A'&&cp<='Z')||(cp>='0'&&cp<='9')||"-._~&=/?:@,+%!*".indexOf(cp)!=-1) {
				sb.appendCodePoint(cp);
			}
			else {
				// For example, "é" is U+00E9, whose UTF-8 bytes C3 A9 give "%C3%A9", and a space
				// gives "%20".
				for(byte b:new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8)) {
					// The & 0xF after the shift removes the sign bits of a negative byte: byte
					// 0xC3 is -61, -61 >> 4 is -4, and -4 & 0xF is 12, the digit C.
					sb.append('%').append(Character.toUpperCase(Character.forDigit((b>>4)&0xF,16))).append(Character.toUpperCase(Character.forDigit(b&0xF,16)));
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Order is significant: each position is the index call uses, so for example keys[13] must
	 * stay SKILLLIST and keys[23] must stay R_PROJECT.
	 */
	private void initKeys() {
		keys=new Collection.Key[]{
			KeyImpl.intern("XW"),
			KeyImpl.intern("ERRORMSG"),
			KeyImpl.intern("STAFFCOUNT"),
			KeyImpl.intern("STAFFLIST"),
			KeyImpl.intern("RC"),
			KeyImpl.intern("COLID"),
			KeyImpl.intern("LVL"),
			KeyImpl.intern("FRF"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("MI"),
			KeyImpl.intern("LVLUP"),
			KeyImpl.intern("SKILLPOINT"),
			KeyImpl.intern("DISPLAYFORM"),
			KeyImpl.intern("SKILLLIST"),
			KeyImpl.intern("SKILLQUERY"),
			KeyImpl.intern("SK1"),
			KeyImpl.intern("TEMPSK1"),
			KeyImpl.intern("SK2"),
			KeyImpl.intern("TEMPSK2"),
			KeyImpl.intern("SK3"),
			KeyImpl.intern("TEMPSK3"),
			KeyImpl.intern("SK4"),
			KeyImpl.intern("TEMPSK4"),
			KeyImpl.intern("R_PROJECT"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("TEMP1"),
			KeyImpl.intern("SKILLREQ"),
			KeyImpl.intern("STAFF_SKILL1")
};
	}
}
