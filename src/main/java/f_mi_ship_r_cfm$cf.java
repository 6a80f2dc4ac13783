/*
 * Renders the reverse-engineer page for the ship type in url.SI and, when url.CO is present, tries
 * to carry out the action on the player's fleet row url.UI. call() first writes a details table
 * from application-scope values. Without CO it then writes a confirm button; with CO it runs a
 * chain of checks on the session race, the ship's class and race, the R_SHIP list, its race count,
 * upkeep and available turns. If every check passes and the ship_user row belongs to the player,
 * holds that type and has at least five ships, five are used up, SI joins R_SHIP, and the end-turn
 * and recalculation tags run. Text comes from application.langXXX_<XW> entries read through
 * Evaluate, and variable names come from the positional keys array.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.VariableUtilImpl;

public final class f_mi_ship_r_cfm$cf extends lucee.runtime.PageImpl {

  private final ImportDefintion[] imports;
  /**
   * Interned variable names that call() reads by index, such as keys[0] for SI and keys[15] for
   * UI, so reordering or inserting entries in initKeys changes which variable every access
   * touches.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;
  
  /**
   * initKeys runs first so keys is filled before call() can index it; the import and UDF arrays
   * are empty because the page declares neither.
   */
  public f_mi_ship_r_cfm$cf(PageSource source ) {
  	initKeys();
  	this.imports=new ImportDefintion[0];
  	this.udfs=new lucee.runtime.type.UDFProperties[0];
  	this.setPageSource(source);
  }
  public long getVersion() {
      return -3667992527742311643L;
  }
  public ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
  }
  public long getSourceLastModified() {
      return 1587945879817L;
  }
  public long getSourceLength() {
      return 8014;
  }
  public long getCompileTime(){
		return 1587945891229L;
	}
  public int getHash() {
      return 1120148115;
  }

  public Object call(PageContext pc) throws Throwable {
PageContextImpl pci = (PageContextImpl)pc;
// the page may only run when included by the main page, which defines IHASRUNFLAG
if(Operator.compare(ParameterExists.call(pc,"IHASRUNFLAG"),"NO")==0)	{
	pc.outputStart();
	try {
		pc.write("Direct access violation");
	}
	finally {
		pc.outputEnd();
	}
	{
		Abort tag=(Abort)pci.use(Abort.class.getName(),"cfabort",0,"/var/www/html/ucc/f_mi_ship_r.cfm:1");
		try {
			tag.doStartTag();
			if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally {
			pci.reuse(tag);
		}
	}
}
pc.write("\r\n\r\n");
// The page body runs only when SI is present, numeric and has an application name entry; any other
// request gets just whitespace.
if(ParameterExists.call(pc,"url.SI")&&(IsNumeric.call(pc,pc.urlScope().get(keys[0]))&&IsDefined.call(pc,"application.en_s_getvalue_ship_".concat(Caster.toString(pc.urlScope().get(keys[0]))).concat("_name"))))	{
	pc.write("\r\n\r\n\r\n");
	pc.outputStart();
	try {
		pc.write("<font class=ft>");
		// Each lang lookup appends the value of variables.XW to a fixed prefix, so XW selects the
		// text variant; for example, XW of 2 reads application.langc1682_2.
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1682_".concat(Caster.toString(pc.us().get(keys[1])))})));
		pc.write("</font><br><br>");
	}
	finally {
		pc.outputEnd();
	}
	pc.write("\r\n\r\n");
	pc.outputStart();
	try {
		// A left table of label and value pairs for name, race and class, with a fixed turn cost
		// of 9, and a right box of explanatory text.
		pc.write("\r\n<table align=center width=100%><tr valign=top><td width=50% align=right>\r\n<table cellspacing=0 cellpadding=0 border=0 width=50%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td align=right>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1683_".concat(Caster.toString(pc.us().get(keys[1])))})));
		pc.write("</td><td>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_s_getvalue_ship_".concat(Caster.toString(pc.urlScope().get(keys[0]))).concat("_name")})));
		pc.write("</td></tr>\r\n<tr class=tb1><td align=right>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1684_".concat(Caster.toString(pc.us().get(keys[1])))})));
		pc.write("</td><td>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.urlScope().get(keys[0]))).concat("_racename")})));
		pc.write("</td></tr>\r\n<tr class=tb1><td align=right>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1685_".concat(Caster.toString(pc.us().get(keys[1])))})));
		pc.write("</td><td>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.urlScope().get(keys[0]))).concat("_classname")})));
		pc.write("</td></tr>\r\n<tr class=tb1><td align=right>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1686_".concat(Caster.toString(pc.us().get(keys[1])))})));
		pc.write("</td><td>9</td></tr>\r\n</table></td></tr></table>\r\n\r\n</td><td>&nbsp;</td><td width=50%>\r\n\r\n<table width=90% class=tranbox><tr class=tranbox2><td class=fs>\r\n<font class=tb0>What is this ?</font><bR>\r\nReverse engineer ship allows you to gain the ability to construct or build the particular ship. Requires 9 turns & 5 ships. You can't reverse engineer starbases, scouts, dreadnaughts, juggernaughts and ships from Collective, Dark Marauder, Guardian & Kalzul\r\n</td></tr></table>\r\n\r\n</td></tr></table><br>");
	}
	finally {
		pc.outputEnd();
	}
	pc.write("\r\n\r\n");
	// With CO the action is attempted; without it, the else branch below only offers a confirm
	// button that links back here with co=1.
	if(ParameterExists.call(pc,"url.CO"))	{
		pc.write("\r\n\t");
		// R_SHIP is copied from the session into variables, changed there, and written back to the
		// session only when the action succeeds.
		pc.us().set(keys[2],pc.sessionScope().get(keys[2]));
		pc.write("\r\n\t");
		// TEMPRACE is the race of the target ship type; the checks below compare against it.
		pc.us().set(keys[3],Evaluate.call(pc,new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.urlScope().get(keys[0]))).concat("_race")}));
		pc.write("\r\n\t");
		// ERRORMSG is built once from the langc1688 text plus a back button to f=mi_fleet. It is
		// reused for the wrong-race case and for each failed fleet-row check. RANURL passes
		// through jsAttr because it lands inside a quoted onclick string.
		pc.us().set(keys[4],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1688_".concat(Caster.toString(pc.us().get(keys[1])))})).concat("<br><br><input type=button value=' ").concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd806_".concat(Caster.toString(pc.us().get(keys[1])))}))).concat(" ' onclick=\"document.location='").concat(Caster.toString(pc.us().get(keys[5]))).concat("?").concat(jsAttr(pc,pc.urlScope().get(keys[6]))).concat("f=mi_fleet';\">"));
		pc.write("\r\n\t\r\n\t");
		// Checks go in order and the first one that matches wins: the session race must be 5, the
		// ship class must not exceed 6, the ship race must be outside the excluded list, and SI
		// must not already be in R_SHIP.
		if(Operator.compare(pc.sessionScope().get(keys[7]),5.0)!=0)	{
			pc.write("\r\n\t\t");
			pc.outputStart();
			try {
				pc.write(Caster.toString(pc.us().get(keys[4])));
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t");
		}
		else if(Operator.compare(Evaluate.call(pc,new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.urlScope().get(keys[0]))).concat("_class")}),6.0)>0)	{
			pc.write(" \r\n\t\t");
			pc.outputStart();
			try {
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd809_".concat(Caster.toString(pc.us().get(keys[1])))})));
				pc.write("<br><br><input type=button value=\" ");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd806_".concat(Caster.toString(pc.us().get(keys[1])))})));
				pc.write(" \" onclick=\"document.location='");
				pc.write(Caster.toString(pc.us().get(keys[5])));
				pc.write("?");
				pc.write(jsAttr(pc,pc.urlScope().get(keys[6])));
				pc.write("f=mi_fleet';\">");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t");
		}
		else if(Operator.ct(",".concat(Caster.toString(pc.sessionScope().get(keys[7]))).concat(",3,4,7,8,9,"), ",".concat(Caster.toString(pc.us().get(keys[3]))).concat(",")))	{
			pc.write("\r\n\t\t");
			pc.outputStart();
			try {
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd810_".concat(Caster.toString(pc.us().get(keys[1])))})));
				pc.write("<br><br><input type=button value=\" ");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd806_".concat(Caster.toString(pc.us().get(keys[1])))})));
				pc.write(" \" onclick=\"document.location='");
				pc.write(Caster.toString(pc.us().get(keys[5])));
				pc.write("?");
				pc.write(jsAttr(pc,pc.urlScope().get(keys[6])));
				pc.write("f=mi_fleet';\">");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t");
		}
		else if(!Operator.ct(",".concat(Caster.toString(pc.us().get(keys[2]))).concat(","), ",".concat(Caster.toString(pc.urlScope().get(keys[0]))).concat(",")))	{
			pc.write("\r\n\t\t\r\n");
			if(true)	{
				{
					// turns available since the last tick, clamped to 0..GETTURNMAX
					pc.us().set(keys[10],pc.sessionScope().get(keys[11]));
					// The result is the whole number of elapsed seconds divided by GETTURNMIN. For
					// example, a tick 600 s ago with GETTURNMIN 60 gives 10, and a GETTURNMAX of 8
					// then lowers it to 8.
					pc.us().set(keys[8],Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pc,"s",Caster.toDate(pc.sessionScope().get(keys[11]),pc.getTimeZone()),Now.call(pc))),pc.sessionScope().get(keys[12]))))));
					if(Operator.compare(pc.us().get(keys[8]),0.0)<0)	{
						pc.us().set(keys[8],ConstantsDouble._0);
					}
					if(Operator.compare(pc.us().get(keys[8]),pc.sessionScope().get(keys[13]))>0)	{
						pc.us().set(keys[8],pc.sessionScope().get(keys[13]));
					}
					// The clamped value is also exposed as url.TURN82736.
					pc.urlScope().set(keys[9],pc.us().get(keys[8]));
				}
			}
			pc.write("\r\n\t\t");
			// ERRORFLAG is reset and then used as a counter of R_SHIP entries whose race matches
			// TEMPRACE.
			pc.us().set(keys[14],ConstantsDouble._0);
			pc.write("\r\n\t\t");
			// count the already reverse engineered ships of the same race
			Array temp=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[2])),",");
			int countTo=temp.size();
			VariableReference ref=VariableInterpreter.getVariableReference(pc,"i");
			for(int i=1;i<=countTo;i++)	{
				ref.set(pc,temp.getE(i));
				pc.write("\r\n\t\t\t");
				// Entries that have no race value in application scope are skipped rather than
				// causing an Evaluate error.
				if(IsDefined.call(pc,"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_race")))	{
					pc.write("\r\n\t\t\t\t");
					if(Operator.compare(Evaluate.call(pc,new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_race")}),pc.us().get(keys[3]))==0)	{
						pc.write("\r\n\t\t\t\t\t");
						pc.us().set(keys[14],Operator.plusRef(pc.us().get(keys[14]),ConstantsDouble._1));
						pc.write("\r\n\t\t\t\t");
					}
					pc.write("\r\n\t\t\t");
				}
				pc.write("\r\n\t\t");
			}
			pc.write("\r\n\t\t");
			// A player holding three or more reverse-engineered types of this race is refused with
			// a message naming the race.
			if(Operator.compare(pc.us().get(keys[14]),3.0)>=0)	{
				pc.write("\r\n\t\t\t");
				pc.outputStart();
				try {
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd805_".concat(Caster.toString(pc.us().get(keys[1])))})));
					pc.write(" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.urlScope().get(keys[0]))).concat("_racename")})));
					pc.write(" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1687_".concat(Caster.toString(pc.us().get(keys[1])))})));
					pc.write("<br><br><input type=button value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd806_".concat(Caster.toString(pc.us().get(keys[1])))})));
					pc.write(" \" onclick=\"document.location='");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(jsAttr(pc,pc.urlScope().get(keys[6])));
					pc.write("f=mi_fleet';\">");
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t\t");
			}
			else if(Operator.compare(Evaluate.call(pc,new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.urlScope().get(keys[0]))).concat("_upkeep")}),0.0)==0)	{
				pc.write("\r\n\t\t\t");
				pc.outputStart();
				try {
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd812_".concat(Caster.toString(pc.us().get(keys[1])))})));
					pc.write("<br><br><input type=button value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd806_".concat(Caster.toString(pc.us().get(keys[1])))})));
					pc.write(" \" onclick=\"document.location='");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(jsAttr(pc,pc.urlScope().get(keys[6])));
					pc.write("f=mi_fleet';\">");
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t\t");
			}
			else if(Operator.compare(pc.us().get(keys[8]),9.0)<0)	{
				pc.write("\r\n\t\t\t");
				pc.outputStart();
				try {
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd813_".concat(Caster.toString(pc.us().get(keys[1])))})));
					pc.write("<br><br><input type=button value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd806_".concat(Caster.toString(pc.us().get(keys[1])))})));
					pc.write(" \" onclick=\"document.location='");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(jsAttr(pc,pc.urlScope().get(keys[6])));
					pc.write("f=mi_fleet';\">");
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t\t");
			}
			else	{
				pc.write("\r\n\t\t\t");
				// url.UI goes into the SQL unquoted, so anything but a plain number becomes 0
				if(!(Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[15])),"NO")!=0&&!Operator.ct(pc.urlScope().get(keys[15])," ")))	{
					pc.urlScope().set(keys[15],ConstantsDouble._0);
				}
				pc.write("\r\n\t\t\t");
				pc.outputStart();
				try {
					// The checkship query reads the fleet row UI. The table name is ship_user
					// followed by the last character of session USERID and then session SERVER;
					// for example, a USERID of 1234 yields ship_user4 plus the server value.
					Query tag=(Query)pci.use(Query.class.getName(),"cfquery",0,"/var/www/html/ucc/f_mi_ship_r.cfm:65");
					try{
						tag.hasBody(true);
						tag.setDatasource(pc.us().get(keys[16]));
						tag.setName("checkship");
						int doStartTag=tag.doStartTag();
						if(doStartTag!=Tag.SKIP_BODY)	{
							pc.initBody(tag,doStartTag);
							try{
								do	{
									pc.write("select userid,amount,type from ship_user");
									// writePSQ appends these session values to the SQL text
									// without wrapping them as bind parameters.
									pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[17])),1.0));
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[18])));
									pc.write(" where id=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[15])));
								}
								while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable e){
								tag.doCatch(e);
							}
							finally {
									if(doStartTag!=Tag.EVAL_BODY_INCLUDE)
											pc.popBody();
									tag.doFinally();
							}
						}
						if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
					finally {
						pci.reuse(tag);
					}
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t\t\t");
				// Three cases end with the generic ERRORMSG: no row was found, the row belongs to
				// another user, or its type differs from SI.
				if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[19])),0.0)==0)	{
					pc.write("\r\n\t\t\t\t");
					pc.outputStart();
					try {
						pc.write(Caster.toString(pc.us().get(keys[4])));
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t");
				}
				else if(Operator.compare(pc.get(pc.us().getCollection(keys[19]),keys[17]),pc.sessionScope().get(keys[17]))!=0)	{
					pc.write("\r\n\t\t\t\t");
					pc.outputStart();
					try {
						pc.write(Caster.toString(pc.us().get(keys[4])));
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t");
				}
				else if(Operator.compare(pc.get(pc.us().getCollection(keys[19]),KeyConstants._TYPE),pc.urlScope().get(keys[0]))!=0)	{
					pc.write("\r\n\t\t\t\t");
					pc.outputStart();
					try {
						pc.write(Caster.toString(pc.us().get(keys[4])));
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t");
				}
				else if(Operator.compare(pc.get(pc.us().getCollection(keys[19]),keys[20]),5.0)>=0)	{
					pc.write("\r\n\t\t\t\t");
					// SI is appended to R_SHIP. The loop below then rebuilds the list in the order
					// of application SHIPTYPE_LIST and drops any entry that list lacks. For
					// example, "12,4" plus SI 7 with SHIPTYPE_LIST "4,7,9,12" becomes "4,7,12".
					pc.us().set(keys[2],ListAppend.call(pc,Caster.toString(pc.us().get(keys[2])),Caster.toString(pc.urlScope().get(keys[0])),","));
					pc.write("\r\n\r\n\t\t\t\t");
					pc.us().set(keys[21],"");
					pc.write("\r\n\t\t\t\t");
					// rebuild the list in the order of application.SHIPTYPE_LIST
					temp=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get(keys[22])),",");
					countTo=temp.size();
					ref=VariableInterpreter.getVariableReference(pc,"i");
					for(int i=1;i<=countTo;i++)	{
						ref.set(pc,temp.getE(i));
						pc.write("\r\n\t\t\t\t\t");
						if(Operator.compare(ListFind.call(pc,Caster.toString(pc.us().get(keys[2])),Caster.toString(pc.us().get(KeyConstants._I)),","),0.0)!=0)	{
							pc.us().set(keys[21],ListAppend.call(pc,Caster.toString(pc.us().get(keys[21])),Caster.toString(pc.us().get(KeyConstants._I)),","));
						}
						pc.write("\r\n\t\t\t\t");
					}
					pc.write("\r\n\t\t\t\t");
					pc.us().set(keys[2],pc.us().get(keys[21]));
					pc.write("\r\n\t\t\t\t");
					pc.sessionScope().set(keys[2],pc.us().get(keys[2]));
					pc.write("\r\n\r\n\t\t\t\t");
					// EXTQUERY holds an extra SQL assignment clause that is passed to
					// s_endturn.cfm below, so the new r_ship value is saved along with the
					// end-turn update.
					pc.us().set(keys[23],",r_ship='".concat(Caster.toString(pc.us().get(keys[2]))).concat("'"));
					pc.write("\r\n\t\t\t\t");
					// UI is checked again with the same rule before the second query, so a
					// non-numeric or spaced value becomes 0.
					if(!(Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[15])),"NO")!=0&&!Operator.ct(pc.urlScope().get(keys[15])," ")))	{
						pc.urlScope().set(keys[15],ConstantsDouble._0);
					}
					pc.write("\r\n\t\t\t\t");
					pc.outputStart();
					try {
						Query tag=(Query)pci.use(Query.class.getName(),"cfquery",0,"/var/www/html/ucc/f_mi_ship_r.cfm:86");
						try{
							tag.hasBody(true);
							tag.setDatasource(pc.us().get(keys[16]));
							int doStartTag=tag.doStartTag();
							if(doStartTag!=Tag.SKIP_BODY)	{
								pc.initBody(tag,doStartTag);
								try{
									do	{
										// five ships are used up: remove the fleet entry, or reduce it by five
										if(Operator.compare(pc.get(pc.us().getCollection(keys[19]),keys[20]),5.0)==0)	{
											pc.write("delete from ship_user");
											pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[17])),1.0));
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[18])));
											pc.write(" where id=");
											pc.writePSQ(Caster.toString(pc.urlScope().get(keys[15])));
											pc.write(";\r\n\t\t\t\t");
										}
										else	{
											// The row keeps the rest of its ships with power
											// recomputed as the remaining count times the type's
											// unit power; for example, amount 8 and power 20
											// become amount 3 and power 60.
											pc.us().set(keys[24],Operator.minusRef(pc.get(pc.us().getCollection(keys[19]),keys[20]),ConstantsDouble._5));
											pc.us().set(keys[25],Operator.multiplyRef(pc.us().get(keys[24]),Evaluate.call(pc,new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.urlScope().get(keys[0]))).concat("_power")})));
											pc.write("\r\n                update ship_user");
											pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[17])),1.0));
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[18])));
											pc.write(" set amount=");
											pc.writePSQ(Caster.toString(pc.us().get(keys[24])));
											pc.write(",power=");
											pc.writePSQ(Caster.toString(pc.us().get(keys[25])));
											pc.write(" where id=");
											pc.writePSQ(Caster.toString(pc.urlScope().get(keys[15])));
										}
									}
									while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable e){
									tag.doCatch(e);
								}
								finally {
										if(doStartTag!=Tag.EVAL_BODY_INCLUDE)
												pc.popBody();
										tag.doFinally();
								}
							}
							if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							pci.reuse(tag);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t\t");
					pc.outputStart();
					try {
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd815_".concat(Caster.toString(pc.us().get(keys[1])))})));
						pc.write("<br><br><input type=button value=\" ");
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd806_".concat(Caster.toString(pc.us().get(keys[1])))})));
						pc.write(" \" onclick=\"document.location='");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("?");
						pc.write(jsAttr(pc,pc.urlScope().get(keys[6])));
						pc.write("f=mi_fleet';\"><br><br>");
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t\t");
					{
						// s_endturn.cfm gets endturn 9, matching the turn cost checked earlier,
						// and the EXTQUERY clause.
						Module tag=(Module)pci.use(Module.class.getName(),"cfmodule",1,"/var/www/html/ucc/f_mi_ship_r.cfm:90");
						try {
							tag.hasBody(false);
							tag.setDynamicAttribute(null,KeyConstants._template,"s_endturn.cfm");
							tag.setDynamicAttribute(null,keys[26],"9");
							tag.setDynamicAttribute(null,keys[27],pc.us().get(keys[23]));
							tag.doStartTag();
							if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							pci.reuse(tag);
						}
					}
					pc.write("\r\n\r\n\t\t\t\t");
					{
						// Upkeep is recalculated for the player, and s_cal_power then runs with no
						// attributes. Both run after the fleet row has changed.
						CFTag tag=(CFTag)pci.use(CFTag.class.getName(),"cf_",1,"/var/www/html/ucc/f_mi_ship_r.cfm:92");
						try {
							tag.setAppendix("s_getvalue_shipupkeep");
							tag.hasBody(false);
							tag.setDynamicAttribute(null,keys[28],pc.sessionScope().get(keys[17]));
							tag.doStartTag();
							if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							pci.reuse(tag);
						}
					}
					pc.write("\r\n\t\t\t\t");
					{
						CFTag tag=(CFTag)pci.use(CFTag.class.getName(),"cf_",1,"/var/www/html/ucc/f_mi_ship_r.cfm:93");
						try {
							tag.setAppendix("s_cal_power");
							tag.hasBody(false);
							tag.doStartTag();
							if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							pci.reuse(tag);
						}
					}
					pc.write("\r\n\t\t\t\t");
					if(true)	{
						// Session entries built from CI and UI for this fleet row are removed, and
						// so is the entry for CI, so those cached values no longer reflect the row
						// before the change.
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"ship".concat(Caster.toString(pc.urlScope().get(keys[29]))).concat("_").concat(Caster.toString(pc.urlScope().get(keys[15]))).concat("_type"));
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"ship".concat(Caster.toString(pc.urlScope().get(keys[29]))).concat("_").concat(Caster.toString(pc.urlScope().get(keys[15]))).concat("_amount"));
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"ship".concat(Caster.toString(pc.urlScope().get(keys[29]))).concat("_").concat(Caster.toString(pc.urlScope().get(keys[15]))).concat("_power"));
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"ship".concat(Caster.toString(pc.urlScope().get(keys[29]))).concat("_").concat(Caster.toString(pc.urlScope().get(keys[15]))).concat("_type"));
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"ship".concat(Caster.toString(pc.urlScope().get(keys[29]))));
					}
					pc.write("\r\n\r\n\r\n\t\t\t");
				}
				else	{
					pc.write("\r\n\t\t\t\t");
					pc.outputStart();
					try {
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd814_".concat(Caster.toString(pc.us().get(keys[1])))})));
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t");
				}
				pc.write("\r\n\t\t");
			}
			pc.write("\r\n\t");
		}
		else	{
			pc.write("\r\n\t\t");
			pc.outputStart();
			try {
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd811_".concat(Caster.toString(pc.us().get(keys[1])))})));
				pc.write("<br><br><input type=button value=\" ");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd806_".concat(Caster.toString(pc.us().get(keys[1])))})));
				pc.write(" \" onclick=\"document.location='");
				pc.write(Caster.toString(pc.us().get(keys[5])));
				pc.write("?");
				pc.write(jsAttr(pc,pc.urlScope().get(keys[6])));
				pc.write("f=mi_fleet';\">");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t");
		}
		pc.write("\r\n");
	}
	else	{
		pc.write("\r\n\t");
		pc.outputStart();
		try {
			// The confirm button reloads this page with the current ci, si and ui plus co=1, which
			// takes the request into the checks above.
			pc.write("<input type=button value=\" ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd807_".concat(Caster.toString(pc.us().get(keys[1])))})));
			pc.write("  \" onclick=\"document.location='");
			pc.write(Caster.toString(pc.us().get(keys[5])));
			pc.write("?");
			pc.write(jsAttr(pc,pc.urlScope().get(keys[6])));
			pc.write("f=mi_ship_r&ci=");
			// CI and UI are JS-escaped and HTML-escaped, and SI is written as it stands because it passed
			// IsNumeric on entry.
			pc.write(jsAttr(pc,pc.urlScope().get(keys[29])));
			pc.write("&si=");
			pc.write(Caster.toString(pc.urlScope().get(keys[0])));
			pc.write("&ui=");
			pc.write(jsAttr(pc,pc.urlScope().get(keys[15])));
			pc.write("&co=1';\">");
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n");
	}
	pc.write("\r\n\r\n\r\n");
}
pc.write("\r\n");
return null;
  }

  /**
   * The page defines no UDFs, so udfCall returns null and udfDefaultValue hands back the default
   * it is given.
   */
  public Object udfCall(PageContext pc,UDF udf,int udfIndex) throws Throwable {
    return null;
	}

  public void threadCall(PageContext pc,int threadIndex) throws Throwable {

	}

	public Object udfDefaultValue(PageContext pc,int udfIndex, int argIndex,Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Escapes a value for a JavaScript string and then for an HTML attribute, in that order,
	 * because the result sits in a single-quoted string inside a double-quoted onclick. For
	 * example, a&b becomes a&amp;b.
	 */
	private static String jsAttr(PageContext pc,Object value) throws PageException {
		return HTMLEditFormat.call(pc,JSStringFormat.call(pc,Caster.toString(value)));
	}
	
  /**
   * Fills keys in the fixed order that call() indexes, from SI at 0 to CI at 29.
   */
  private final void initKeys() {
        this.keys = new Collection.Key[]{
            KeyImpl.intern("SI"),
            KeyImpl.intern("XW"),
            KeyImpl.intern("R_SHIP"),
            KeyImpl.intern("TEMPRACE"),
            KeyImpl.intern("ERRORMSG"),
            KeyImpl.intern("FRF"),
            KeyImpl.intern("RANURL"),
            KeyImpl.intern("RACE"),
            KeyImpl.intern("TURN"),
            KeyImpl.intern("TURN82736"),
            KeyImpl.intern("TEMPTICK"),
            KeyImpl.intern("TICK"),
            KeyImpl.intern("GETTURNMIN"),
            KeyImpl.intern("GETTURNMAX"),
            KeyImpl.intern("ERRORFLAG"),
            KeyImpl.intern("UI"),
            KeyImpl.intern("DS"),
            KeyImpl.intern("USERID"),
            KeyImpl.intern("SERVER"),
            KeyImpl.intern("CHECKSHIP"),
            KeyImpl.intern("AMOUNT"),
            KeyImpl.intern("R_SHIP2"),
            KeyImpl.intern("SHIPTYPE_LIST"),
            KeyImpl.intern("EXTQUERY"),
            KeyImpl.intern("TEMPAMOUNT"),
            KeyImpl.intern("TEMPPOWER"),
            KeyImpl.intern("endturn"),
            KeyImpl.intern("extquery"),
            KeyImpl.intern("userid"),
            KeyImpl.intern("CI")
        };
    }
}
