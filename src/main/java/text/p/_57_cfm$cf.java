/*
 * Handles a Lucee page that manages ministers in several ways: it dismisses one (url de), moves
 * one to a colony or lists target colonies (url mo and ci), hires one for credit (url co2), shows
 * one minister's details (url mi) and lists all of them. The call method runs these blocks in that
 * order. Each block reads and rewrites the same session keys: stafflist, staff{id} with its
 * _colid, _lvl, _exp and _skillN entries, and staffc{colony}, which points from a colony to its
 * minister. Most blocks also change matching staff table rows. The variables showform and errormsg
 * carry state between blocks: moving, a successful hire and a found details view set showform to 0
 * so the closing overview is skipped, and a refused hire leaves text in errormsg for that overview
 * to print. A hire also sets url.mi, so the details block right after it shows the new minister in
 * the same request.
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
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListGetAt;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.functions.struct.StructDelete;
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
import lucee.runtime.util.NumberIterator;

/**
 * Page class whose call method holds the whole request; the runtime builds it with its PageSource
 * and calls call with the page context of the request, and all working state lives in that
 * context's scopes rather than in fields.
 */
public final class _57_cfm$cf extends PageImpl {

	/**
	 * Empty import table, since the page imports no components.
	 */
	private final ImportDefintion[] imports=new ImportDefintion[0];

	/**
	 * Interned scope keys filled by initKeys from the instance initializer below, so they exist
	 * before call runs; call addresses variables by index into this array, e.g. keys[0] is
	 * HIRECOST and keys[52] is MI.
	 */
	private Collection.Key[] keys;
	{initKeys();}
	private CIPage[] subs;

	/**
	 * Takes the PageSource that identifies this page; udfs is set to an empty array because the
	 * page declares no functions, which is why udfCall and udfDefaultValue below have nothing to
	 * dispatch.
	 */
	public _57_cfm$cf(PageSource ps) {
		udfs=new UDFProperties[0];
		setPageSource(ps);
	}

	/**
	 * Fixed metadata the runtime reads about this page; the values are constants and take part in
	 * no logic inside this class.
	 */
	@Override public long getVersion(){return -3667992527742311643L;}
	/**
	 * Returns a new empty array on each call, in line with the empty imports field.
	 */
	@Override public ImportDefintion[] getImportDefintions() {return new ImportDefintion[0];}

	@Override
	public long getSourceLastModified() {return 1587588925549L;	}

	@Override
	public long getSourceLength() {return 21044L;	}
	@Override
	public long getCompileTime() {return 1587618424062L;	}

	@Override
	public int getHash() {return 1174692140;}

	/**
	 * Runs the request top to bottom: defaults first, then at most one of dismiss or move, then
	 * hire, then details, then the overview, then a help box that is always written. Each block
	 * tests url parameters with ParameterExists or IsDefined, so an absent parameter skips its
	 * block. Returns null; every result is written to the response or saved in the session,
	 * variables or url scope or in the database.
	 */
	@Override
	public Object call(PageContext pc) throws Throwable {
		// cfparam url.co, default "1"
		Object coParam=VariableInterpreter.getVariableEL(pc,"url.co",NullSupportHelper.NULL(pc));
		// cfparam for url.co: NULL(pc) is the runtime's marker for an unresolved variable and is
		// compared by identity; when url.co is missing the default "1" is used, and the defaulted
		// flag tells subparam the value was not supplied.
		boolean coDefaulted=false;
		if(NullSupportHelper.NULL(pc)==coParam){
			String coDefault="1";
			if("1"==null){
				throw new ExpressionException(new StringBuilder("The required parameter [").append("url.co").append("] was not provided.").toString());
			}
			coParam=coDefault;
			coDefaulted=true;
		}
		((PageContextImpl) pc).subparam("any","url.co",coParam,Double.NaN,Double.NaN,null,-1,coDefaulted);
		// Literal writes of line breaks and tabs reproduce the template's whitespace between tags;
		// they change only the response text, not any logic.
		pc.write("\r\n\r\n");
		// hirecost is 5,000,000 (5E06); it is both the credit deducted per hire and, divided by
		// 1,000,000 and truncated, the 5 shown in the hire offer.
		pc.us().set(keys[0],Caster.toDouble(5E06));
		pc.write("\r\n");
		// hirecap of 12 is the minister limit checked when hiring and when deciding whether to
		// show the hire offer.
		pc.us().set(keys[1],ConstantsDouble._12);
		pc.write("\r\n\r\n");
		// staffcount is the element count of the comma list session.stafflist, e.g. "3,7,9" gives
		// 3 and an empty list gives 0; the dismiss block subtracts one so it stays in step for the
		// rest of the request.
		pc.us().set(keys[2],Caster.toRef(ListLen.call(pc,Caster.toString(pc.sessionScope().get(keys[3])))));
		pc.write("\r\n\r\n\t");
		// showform starts at 1 so the overview is drawn unless a later block sets it to 0.
		pc.us().set(keys[4],ConstantsDouble._1);
		pc.write("\r\n\t");
		// errormsg starts empty; the hire checks fill it and the overview prints it only when it
		// is not the empty string.
		pc.us().set(keys[5],"");
		pc.write("\r\n");
		// dismiss a minister
		if(ParameterExists.call(pc,"url.DE")){
			pc.write("\r\n\t");
			// IsDefined returns a boolean, and comparing it with "NO" yields 0 only for false, so
			// this branch runs when the session has no staff{de} key, e.g. the minister was
			// already dismissed; it then shows a message with a return link and deletes nothing.
			if(Operator.compare(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[6]))),"NO")==0){
				pc.write("\r\n\t\t");
				// outputStart and outputEnd bracket each output block, and the finally makes
				// outputEnd run even when a write or an Evaluate throws, keeping the pair
				// balanced.
				pc.outputStart();
				try{
					pc.write("<br><br><table align=center width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
					// Language texts are read with Evaluate on application.langcNNN_ followed by
					// the value of xw, so the shown text is the application variable whose name
					// ends in that value; if no such variable exists, Evaluate raises an error.
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc182_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write("<br><a href=");
					// The href is joined from frf, "?", the url ranurl value and "f=sc_project",
					// with no separator between the last two.
					pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
					pc.write("?");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
					pc.write("f=sc_project>");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc183_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write("</a></td></tr></table></td></tr></table>&nbsp;<br><br>");
				}
				finally{
					pc.outputEnd();
				}
				pc.write("\r\n\t");
			}
			else{
				pc.write("\r\n\t\t");
				pc.outputStart();
				try{
					pc.write("<br><br><table align=center width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
					// Name of the dismissed minister, read from session.staff{de} before its keys
					// are removed below.
					pc.write(Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[6]))))));
					pc.write(" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc890_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write("</td></tr></table></td></tr></table>&nbsp;<br><br>");
				}
				finally{
					pc.outputEnd();
				}
				pc.write("\r\n\t\t\t");
				if(true){
					// colid and skill1 to skill4 are copied into variables before the matching
					// session keys are deleted, because the staffc cleanup right after needs the
					// colony id.
					pc.us().set(keys[10],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_colid")));
					pc.us().set(keys[11],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill1")));
					pc.us().set(keys[12],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill2")));
					pc.us().set(keys[13],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill3")));
					pc.us().set(keys[14],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill4")));
					// Removes the colony's reverse entry staffc{colid}, so the colony no longer
					// points at this minister.
					if(IsDefined.call(pc,"session.staffc"+Caster.toString(pc.us().get(keys[10])))){
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staffc"+Caster.toString(pc.us().get(keys[10])));
					}
					// Each per-minister key is removed under its own IsDefined guard, so any
					// subset of _colid, _lvl, _skill, _exp, _skillN and _skillNlvl may be missing.
					if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[6])))){
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.urlScope().get(keys[6])));
					}
					if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_colid")){
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_colid");
					}
					if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_lvl")){
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_lvl");
					}
					if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill")){
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill");
					}
					if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_exp")){
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_exp");
					}
					if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill1")){
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill1");
					}
					if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill2")){
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill2");
					}
					if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill3")){
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill3");
					}
					if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill4")){
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill4");
					}
					if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill1lvl")){
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill1lvl");
					}
					if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill2lvl")){
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill2lvl");
					}
					if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill3lvl")){
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill3lvl");
					}
					if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill4lvl")){
						StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.urlScope().get(keys[6]))+"_skill4lvl");
					}
					// Removes de from session.stafflist at the position ListFind reports, e.g.
					// "3,7,9" with de 7 finds position 2 and leaves "3,9".
					pc.sessionScope().set(keys[3],ListDeleteAt.call(pc,Caster.toString(pc.sessionScope().get(keys[3])),ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[3])),Caster.toString(pc.urlScope().get(keys[6]))),","));
					// Keeps staffcount in step with the shortened list so the hire checks and the
					// overview later in this request see the new count.
					pc.us().set(keys[2],Operator.minusRef(pc.us().get(keys[2]),ConstantsDouble._1));
				}
				pc.write("\r\n\t\t");
				pc.outputStart();
				try{
					// cfquery lifecycle, repeated for every query on this page: use takes a Query
					// tag instance from the page context and reuse hands it back in finally.
					// doStartTag, the body loop that writes the SQL text, doAfterBody, doCatch and
					// doFinally follow tag order. A SKIP_PAGE result from doEndTag stops the page
					// by throwing Abort.
					Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/57.cfm:43");
					try{
						query.hasBody(true);
						// ds holds the datasource used by every query on this page.
						query.setDatasource(pc.us().get(keys[15]));
						int startResult=query.doStartTag();
						// The SQL written in the body loop becomes the statement text of the tag;
						// popBody runs only when startResult is not EVAL_BODY_INCLUDE, matching
						// the body that initBody set up for that result.
						if(startResult!=Tag.SKIP_BODY){
							pc.initBody(query,startResult);
							try{
								do{
									// Deletes the row only when both id and userid match, so a de
									// value naming a row of another user changes nothing.
									pc.write("delete from staff where id=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[6])));
									pc.write(" and userid=");
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[16])));
								}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t){
								query.doCatch(t);
							}
							finally{
								if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
								query.doFinally();
							}
						}
						if(query.doEndTag()==Tag.SKIP_PAGE)
							throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
					finally{
						((PageContextImpl) pc).reuse(query);
					}
				}
				finally{
					pc.outputEnd();
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n");
		}
		// move a minister
		else if(ParameterExists.call(pc,"url.MO")){
			// Reached only when url.de is absent, so a request carrying both de and mo only
			// dismisses.
			pc.write("\r\n\t");
			// Moving draws its own screen, so the overview is turned off for the whole move path,
			// error cases included.
			pc.us().set(keys[4],ConstantsDouble._0);
			pc.write("\r\n\t");
			// With ci present the move is carried out; without it the else branch lists colonies
			// to pick from.
			if(ParameterExists.call(pc,"url.CI")){
				pc.write("\r\n\t\t");
				// Same not-defined test as in dismiss, here on staff{mo}: an unknown minister gets
				// the message with the return link, and nothing changes.
				if(Operator.compare(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[17]))),"NO")==0){
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try{
						pc.write("<br><br><table align=center width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc182_"+Caster.toString(pc.us().get(keys[7]))})));
						pc.write("<br><a href=");
						pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
						pc.write("?");
						pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
						pc.write("f=sc_project>");
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc183_"+Caster.toString(pc.us().get(keys[7]))})));
						pc.write("</a></td></tr></table></td></tr></table>&nbsp;<br><br>");
					}
					finally{
						pc.outputEnd();
					}
					pc.write("\r\n\t\t");
				}
				else{
					pc.write("\r\n\t\t\t");
					// Rejects a target colony missing from session.col_l: ListFind gives 0 when ci
					// is not listed, e.g. col_l "12,40" with ci 99. An empty ci is let through,
					// and the SQL below then writes colid null for it.
					if(Operator.compare(ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[18])),Caster.toString(pc.urlScope().get(keys[19]))),0D)==0&&Operator.compare(pc.urlScope().get(keys[19]),"")!=0){
						pc.write("\r\n\t\t\t\t");
						pc.outputStart();
						try{
							pc.write("<br><br><table align=center width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc182_"+Caster.toString(pc.us().get(keys[7]))})));
							pc.write("<br><a href=");
							pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
							pc.write("?");
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
							pc.write("f=sc_project>");
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc183_"+Caster.toString(pc.us().get(keys[7]))})));
							pc.write("</a></td></tr></table></td></tr></table>&nbsp;<br><br>");
						}
						finally{
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t");
					}
					else{
						pc.write("\r\n\t\t\t\t");
						pc.outputStart();
						try{
							pc.write("<br><br><table align=center width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
							// Success text with the minister's name and a link back to the page
							// given by f and id in the url.
							pc.write(Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[17]))))));
							pc.write(" ");
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc891_"+Caster.toString(pc.us().get(keys[7]))})));
							pc.write("<br><a href=");
							pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
							pc.write("?");
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
							pc.write("f=");
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
							pc.write("&id=");
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
							pc.write(">");
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc892_"+Caster.toString(pc.us().get(keys[7]))})));
							pc.write("</a></td></tr></table></td></tr></table>&nbsp;<br><br>");
						}
						finally{
							pc.outputEnd();
						}
						pc.write("\r\n\r\n\t\t\t\t");
						pc.outputStart();
						try{
							// Query s holds the staff rows already at the target colony, or the
							// rows with no colony when ci is empty.
							Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/57.cfm:56");
							try{
								query.hasBody(true);
								query.setDatasource(pc.us().get(keys[15]));
								// setName stores the result as variable s, which is read right
								// after the tag ends.
								query.setName("s");
								int startResult=query.doStartTag();
								if(startResult!=Tag.SKIP_BODY){
									pc.initBody(query,startResult);
									try{
										do{
											pc.write("\r\n\t\t\t\t\tSELECT * from staff where ");
											if(Operator.compare(Len.call(pc,pc.urlScope().get(keys[19])),0D)>0){
												pc.write("colid = ");
												pc.writePSQ(Caster.toString(pc.urlScope().get(keys[19])));
											}
											else{
												pc.write("colid is null");
											}
											pc.write("\r\n\t\t\t\t");
										}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){
										query.doCatch(t);
									}
									finally{
										if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
										query.doFinally();
									}
								}
								if(query.doEndTag()==Tag.SKIP_PAGE)
									throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
							finally{
								((PageContextImpl) pc).reuse(query);
							}
						}
						finally{
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t\t");
						// ci3 is the id column of query s read without a row index, which gives
						// the value of the current row, the first one after the query; when
						// several ministers sit at the colony, only that one is used.
						pc.us().set(keys[20],pc.get(pc.us().getCollection(KeyConstants._S),KeyConstants._ID));
						pc.write("\r\n\t\t\t\t\t");
						// ci1 is the colony id recorded in session for ci3, falling back to the
						// moving minister's own current colony when staff{ci3}_colid is not in
						// session.
						if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.us().get(keys[20]))+"_colid")){
							pc.write("\r\n\t\t\t\t\t");
							pc.us().set(keys[21],Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(keys[20]))+"_colid"}));
							pc.write("\r\n\t\t\t\t\t");
						}
						else{
							pc.write("\r\n\t\t\t\t\t\t");
							pc.us().set(keys[21],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[17]))+"_colid")));
							pc.write("\r\n\t\t\t\t\t");
						}
						pc.write("\r\n\t\t\t\t");
						// ci2 is the target colony id and ci2_staff the minister to be pushed out
						// of it, with 0 meaning none.
						pc.us().set(keys[22],pc.urlScope().get(keys[19]));
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[23],ConstantsDouble._0);
						pc.write("\r\n\r\n\t\t\t\t");
						if((Operator.compare(Len.call(pc,pc.us().get(keys[21])),0D)==0&&Operator.compare(Len.call(pc,pc.urlScope().get(keys[19])),0D)>0)||Operator.compare(1D,1D)==0){
							pc.write("\r\n\r\n\t\t\t\t\t");
							pc.us().set(keys[23],ConstantsDouble._0);
							pc.write("\r\n\t\t\t\t\t");
							// If session.staffc{ci2} already names a minister other than the one
							// being moved, that minister becomes ci2_staff and its _colid is
							// emptied, so in session it no longer sits at any colony.
							if(IsDefined.call(pc,"session.staffc"+Caster.toString(pc.us().get(keys[22])))){
								pc.write("\r\n\t\t\t\t\t\t");
								if(Operator.compare(pc.sessionScope().get(KeyImpl.init("staffc"+Caster.toString(pc.us().get(keys[22])))),pc.urlScope().get(keys[17]))!=0){
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.us().set(keys[23],pc.sessionScope().get(KeyImpl.init("staffc"+Caster.toString(pc.us().get(keys[22])))));
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.setVariable("session.staff"+Caster.toString(pc.us().get(keys[23]))+"_colid","");
									pc.write("\r\n\t\t\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\r\n\t\t\t\t\t");
							// cfloop i from 1 to 4: drop skill bindings of the minister currently at the colony
							{
								double from=1.0;
								double to=4.0;
								double step=1.0;
								boolean ascending=step>0.0;
								if(step!=0.0){
									VariableReference indexRef=VariableInterpreter.getVariableReference(pc,"i");
									indexRef.set(from);
									double index=from;
									while(ascending ? !(index>to) : index>=to){
										pc.write("\r\n\t\t\t\t\t\t");
										// KeyExists is called as a member function on the session
										// scope, testing for a key named staff{ci3}_skill{i}; when
										// present, its value, a skill id, names the
										// staffc{ci1}_{skill} entry deleted below.
										if(Caster.toBooleanValue(pc.getFunction(pc.sessionScope(),keys[24],new Object[]{"staff"+Caster.toString(pc.us().get(keys[20]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I))}))){
											pc.write("\r\n\t\t\t\t\t\t\t");
											pc.us().set(keys[25],Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(keys[20]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I))}));
											pc.write("\r\n\t\t\t\t\t\t\t");
											if(Caster.toBooleanValue(pc.getFunction(pc.sessionScope(),keys[24],new Object[]{"staffc"+Caster.toString(pc.us().get(keys[21]))+"_"+Caster.toString(pc.us().get(keys[25]))}))){
												pc.write("\r\n\t\t\t\t\t\t\t\t");
												StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staffc"+Caster.toString(pc.us().get(keys[21]))+"_"+Caster.toString(pc.us().get(keys[25])));
												pc.write("\r\n\t\t\t\t\t\t\t");
											}
											pc.write("\r\n\t\t\t\t\t\t");
										}
										pc.write("\r\n\t\t\t\t\t");
										indexRef.set(index+=step);
									}
								}
							}
							pc.write("\r\n\r\n\t\t\t\t\t");
							// Records the move in session both ways, with staffc{ci} pointing at
							// mo and staff{mo}_colid at ci; the statement after next deletes
							// staffc{ci} again, leaving staff{mo}_colid as the lasting change from
							// these three steps.
							pc.setVariable("session.staffc"+Caster.toString(pc.urlScope().get(keys[19])),pc.urlScope().get(keys[17]));
							pc.write("\r\n\t\t\t\t\t");
							pc.setVariable("session.staff"+Caster.toString(pc.urlScope().get(keys[17]))+"_colid",pc.urlScope().get(keys[19]));
							pc.write("\r\n\t\t\t\t\t");
							StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staffc"+Caster.toString(pc.urlScope().get(keys[19])));
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try{
								Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/57.cfm:90");
								try{
									query.hasBody(true);
									query.setDatasource(pc.us().get(keys[15]));
									int startResult=query.doStartTag();
									if(startResult!=Tag.SKIP_BODY){
										pc.initBody(query,startResult);
										try{
											do{
												// Two statements in one query: the moved minister
												// gets the new colid, or null when ci is empty, and
												// when ci2_staff is above 0 the pushed-out
												// minister's colid is set to null; both are limited
												// to rows of the session user.
												pc.write("update staff set ");
												if(Operator.compare(Len.call(pc,pc.urlScope().get(keys[19])),0D)>0){
													pc.write("colid = ");
													pc.writePSQ(Caster.toString(pc.urlScope().get(keys[19])));
												}
												else{
													pc.write("colid = null");
												}
												pc.write(" where id=");
												pc.writePSQ(Caster.toString(pc.urlScope().get(keys[17])));
												pc.write(" and userid=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[16])));
												pc.write(";\r\n\t\t\t\t\t");
												if(Operator.compare(pc.us().get(keys[23]),0D)>0){
													pc.write(" update staff set colid=null where id=");
													pc.writePSQ(Caster.toString(pc.us().get(keys[23])));
													pc.write(" and userid=");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[16])));
												}
											}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable t){
											query.doCatch(t);
										}
										finally{
											if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
											query.doFinally();
										}
									}
									if(query.doEndTag()==Tag.SKIP_PAGE)
										throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
								finally{
									((PageContextImpl) pc).reuse(query);
								}
							}
							finally{
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							// Runs the s_get_staff template as a module after the update has been
							// sent; it runs within the same request and session.
							Module module=(Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/57.cfm:92");
							try{
								module.hasBody(false);
								module.setDynamicAttribute(null,KeyConstants._template,"../../s_get_staff.cfm");
								module.doStartTag();
								if(module.doEndTag()==Tag.SKIP_PAGE)
									throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
							finally{
								((PageContextImpl) pc).reuse(module);
							}
							pc.write("\r\n\t\t\t\t\t");
							{
								double from=1.0;
								double to=4.0;
								double step=1.0;
								boolean ascending=step>0.0;
								if(step!=0.0){
									VariableReference indexRef=VariableInterpreter.getVariableReference(pc,"i");
									indexRef.set(from);
									double index=from;
									while(ascending ? !(index>to) : index>=to){
										pc.write("\r\n\t\t\t\t\t\t");
										// For each slot whose session value staff{mo}_skill{i} is
										// above 0, tskill and tskillvl take that skill and its
										// level; the end-turn module below is called on every
										// pass, four times in all, whether or not the slot is
										// filled.
										if(Operator.compare(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[17]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I)))),0D)>0){
											pc.write("\r\n\t\t\t\t\t\t\t");
											pc.us().set(keys[26],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[17]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I)))));
											pc.write("\r\n\t\t\t\t\t\t\t");
											pc.us().set(keys[27],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[17]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I))+"lvl")));
											pc.write("\r\n\t\t\t\t\t\t");
										}
										pc.write("\r\n\t\t\t\t\t\t");
										Module endTurnModule=(Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/57.cfm:98");
										try{
											endTurnModule.hasBody(false);
											endTurnModule.setDynamicAttribute(null,KeyConstants._template,"../../s_endturn_uc_col.cfm");
											endTurnModule.doStartTag();
											if(endTurnModule.doEndTag()==Tag.SKIP_PAGE)
												throw Abort.newInstance(Abort.SCOPE_PAGE);
										}
										finally{
											((PageContextImpl) pc).reuse(endTurnModule);
										}
										pc.write("\r\n\t\t\t\t\t");
										indexRef.set(index+=step);
									}
								}
							}
							pc.write("\r\n\r\n\t\t\t\t\t");
							pc.outputStart();
							try{
								// Re-reads the staff rows at the target colony into s, replacing
								// the earlier result, for the query loop below.
								Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/57.cfm:101");
								try{
									query.hasBody(true);
									query.setDatasource(pc.us().get(keys[15]));
									query.setName("s");
									int startResult=query.doStartTag();
									if(startResult!=Tag.SKIP_BODY){
										pc.initBody(query,startResult);
										try{
											do{
												pc.write("\r\n\t\t\t\t\t\tSELECT * from staff where  ");
												if(Operator.compare(Len.call(pc,pc.urlScope().get(keys[19])),0D)>0){
													pc.write("colid = ");
													pc.writePSQ(Caster.toString(pc.urlScope().get(keys[19])));
												}
												else{
													pc.write("colid is null");
												}
												pc.write("\r\n\t\t\t\t\t");
											}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable t){
											query.doCatch(t);
										}
										finally{
											if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
											query.doFinally();
										}
									}
									if(query.doEndTag()==Tag.SKIP_PAGE)
										throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
								finally{
									((PageContextImpl) pc).reuse(query);
								}
							}
							finally{
								pc.outputEnd();
							}
							pc.write("\r\n\r\n\t\t\t\t\t");
							// cfloop over query "s"
							lucee.runtime.type.Query staffQuery=pc.getQuery("s");
							int pcId=pc.getId();
							int oldRow=staffQuery.getCurrentrow(pcId);
							// An empty result skips the loop entirely, so none of the session
							// entries below are cleared when no staff row matches.
							if(staffQuery.getRecordcount()>0){
								int startRow=1;
								NumberIterator iterator=NumberIterator.load(startRow,staffQuery.getRecordcount());
								pc.us().addQuery(staffQuery);
								int row=startRow-1;
								try{
									while(iterator.isValid(row+1)&&staffQuery.go(iterator.current(),pcId)){
										row=iterator.current();
										pc.write("\r\n\t\t\t\t\t\t");
										// session.col_l is split on commas with empty items
										// dropped, e.g. "12,,40" gives [12, 40]; each element is
										// assigned to idd in turn.
										Array colonies=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[18])),",");
										int size=colonies.size();
										VariableReference iddRef=VariableInterpreter.getVariableReference(pc,"idd");
										for(int n=1;n<=size;n++){
											iddRef.set(pc,colonies.getE(n));
											pc.write("\r\n\t\t\t\t\t\t\t");
											// For every colony idd, a staffc{idd} entry is removed
											// along with the staff key of the minister it names,
											// and a staff{idd} key is removed too. The body reads
											// no column of s, so each row repeats the same work
											// and later rows find nothing left to delete.
											if(IsDefined.call(pc,"SESSION.staffc"+Caster.toString(pc.us().get(keys[28])))){
												pc.write("\r\n\t\t\t\t\t\t\t\t");
												pc.us().set(keys[29],Evaluate.call(pc,new Object[]{"SESSION.staffc"+Caster.toString(pc.us().get(keys[28]))}));
												pc.write("\r\n\t\t\t\t\t\t\t\t");
												StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staffc"+Caster.toString(pc.us().get(keys[28])));
												pc.write("\r\n\t\t\t\t\t\t\t\t");
												StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.us().get(keys[29])));
												pc.write("\r\n\t\t\t\t\t\t\t");
											}
											pc.write("\r\n\t\t\t\t\t\t\t");
											if(IsDefined.call(pc,"SESSION.staff"+Caster.toString(pc.us().get(keys[28])))){
												pc.write("\r\n\t\t\t\t\t\t\t\t");
												StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staff"+Caster.toString(pc.us().get(keys[28])));
												pc.write("\r\n\t\t\t\t\t\t\t");
											}
											pc.write("\r\n\t\t\t\t\t\t");
										}
										pc.write("\r\n\t\t\t\t\t");
									}
								}
								finally{
									staffQuery.go(oldRow,pcId);
									pc.us().removeQuery();
									NumberIterator.release(iterator);
								}
							}
							pc.write("\r\n\r\n\t\t\t\t\t");
							{
								double from=1.0;
								double to=4.0;
								double step=1.0;
								boolean ascending=step>0.0;
								if(step!=0.0){
									VariableReference indexRef=VariableInterpreter.getVariableReference(pc,"i");
									indexRef.set(from);
									double index=from;
									while(ascending ? !(index>to) : index>=to){
										pc.write("\r\n\t\t\t\t\t\t");
										// Second skill loop, now over the moved minister's own
										// skills: each staffc{ci1}_{skill} entry found is deleted,
										// clearing skill bindings tied to colony ci1.
										if(Caster.toBooleanValue(pc.getFunction(pc.sessionScope(),keys[24],new Object[]{"staff"+Caster.toString(pc.urlScope().get(keys[17]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I))}))){
											pc.write("\r\n\t\t\t\t\t\t\t");
											pc.us().set(keys[25],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[17]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I)))));
											pc.write("\r\n\t\t\t\t\t\t\t");
											if(Caster.toBooleanValue(pc.getFunction(pc.sessionScope(),keys[24],new Object[]{"staffc"+Caster.toString(pc.us().get(keys[21]))+"_"+Caster.toString(pc.us().get(keys[25]))}))){
												pc.write("\r\n\t\t\t\t\t\t\t\t");
												StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staffc"+Caster.toString(pc.us().get(keys[21]))+"_"+Caster.toString(pc.us().get(keys[25])));
												pc.write("\r\n\t\t\t\t\t\t\t");
											}
											pc.write("\r\n\t\t\t\t\t\t");
										}
										pc.write("\r\n\t\t\t\t\t");
										indexRef.set(index+=step);
									}
								}
							}
							pc.write("\r\n\r\n\t\t\t\t\t");
							// The end-turn template runs, then the s_get_staff template, in that
							// order, after the session entries above have been cleared.
							Module endTurnModule=(Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/57.cfm:127");
							try{
								endTurnModule.hasBody(false);
								endTurnModule.setDynamicAttribute(null,KeyConstants._template,"../../s_endturn_uc_col.cfm");
								endTurnModule.doStartTag();
								if(endTurnModule.doEndTag()==Tag.SKIP_PAGE)
									throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
							finally{
								((PageContextImpl) pc).reuse(endTurnModule);
							}
							pc.write("\r\n\t\t\t\t\t");
							Module getStaffModule=(Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/57.cfm:128");
							try{
								getStaffModule.hasBody(false);
								getStaffModule.setDynamicAttribute(null,KeyConstants._template,"../../s_get_staff.cfm");
								getStaffModule.doStartTag();
								if(getStaffModule.doEndTag()==Tag.SKIP_PAGE)
									throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
							finally{
								((PageContextImpl) pc).reuse(getStaffModule);
							}
							pc.write("\r\n\r\n\t\t\t\t");
						}
						else{
							pc.write("\r\n\r\n\t\t\t\t\t");
							if(IsDefined.call(pc,"session.staffc"+Caster.toString(pc.us().get(keys[21])))){
								pc.write("\r\n\t\t\t\t\t\t");
								StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staffc"+Caster.toString(pc.us().get(keys[21])));
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t\t");
							if(Operator.compare(Len.call(pc,pc.us().get(keys[22])),0D)>0&&IsDefined.call(pc,"session.staffc"+Caster.toString(pc.us().get(keys[22])))){
								pc.write("\r\n\t\t\t\t\t\t");
								pc.us().set(keys[23],pc.sessionScope().get(KeyImpl.init("staffc"+Caster.toString(pc.us().get(keys[22])))));
								pc.write("\r\n\t\t\t\t\t\t");
								if(Operator.compare(pc.us().get(keys[23]),pc.urlScope().get(keys[17]))==0){
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.us().set(keys[5],"Dont press F5");
									pc.write("\r\n\t\t\t\t\t\t");
								}
								else{
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.setVariable("session.staff"+Caster.toString(pc.us().get(keys[23]))+"_colid","");
									pc.write("\r\n\t\t\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t\t");
							if(Operator.compare(Len.call(pc,pc.us().get(keys[5])),0D)==0){
								pc.write("\r\n\r\n\t\t\t\t\t\t");
								pc.setVariable("session.staff"+Caster.toString(pc.urlScope().get(keys[17]))+"_colid",pc.urlScope().get(keys[19]));
								pc.write("\r\n\t\t\t\t\t\t");
								pc.setVariable("session.staffc"+Caster.toString(pc.urlScope().get(keys[19])),pc.urlScope().get(keys[17]));
								pc.write("\r\n\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try{
									Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/57.cfm:148");
									try{
										query.hasBody(true);
										query.setDatasource(pc.us().get(keys[15]));
										int startResult=query.doStartTag();
										if(startResult!=Tag.SKIP_BODY){
											pc.initBody(query,startResult);
											try{
												do{
													pc.write("update staff set colid=");
													if(Operator.compare(Len.call(pc,pc.urlScope().get(keys[19])),0D)==0){
														pc.write("null");
													}
													else{
														pc.writePSQ(Caster.toString(pc.urlScope().get(keys[19])));
													}
													pc.write(" where id=");
													pc.writePSQ(Caster.toString(pc.urlScope().get(keys[17])));
													pc.write(" and userid=");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[16])));
													pc.write(";\r\n\t\t\t\t\t\t");
													if(Operator.compare(pc.us().get(keys[23]),0D)>0){
														pc.write(" update staff set colid=null where id=");
														pc.writePSQ(Caster.toString(pc.us().get(keys[23])));
														pc.write(" and userid=");
														pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[16])));
													}
												}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
											}
											catch(Throwable t){
												query.doCatch(t);
											}
											finally{
												if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
												query.doFinally();
											}
										}
										if(query.doEndTag()==Tag.SKIP_PAGE)
											throw Abort.newInstance(Abort.SCOPE_PAGE);
									}
									finally{
										((PageContextImpl) pc).reuse(query);
									}
								}
								finally{
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t\t");
					// The end-turn module runs once more, only when errormsg is still the empty
					// string.
					if(Operator.compare(Len.call(pc,pc.us().get(keys[5])),0D)==0){
						pc.write("\r\n\t\t\t\t");
						Module module=(Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/57.cfm:154");
						try{
							module.hasBody(false);
							module.setDynamicAttribute(null,KeyConstants._template,"../../s_endturn_uc_col.cfm");
							module.doStartTag();
							if(module.doEndTag()==Tag.SKIP_PAGE)
								throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
						finally{
							((PageContextImpl) pc).reuse(module);
						}
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t");
			}
			// colony list to pick the target from
			else{
				pc.write("\r\n\t");
				// selectsystemtype is set to 0 before the cfparam below, so that cfparam finds the
				// variable already defined and keeps 0 rather than applying its own default.
				pc.us().set(keys[30],ConstantsDouble._0);
				pc.write("\r\n\r\n\r\n\t");
				pc.outputStart();
				try{
					Object systemTypeParam=VariableInterpreter.getVariableEL(pc,"SelectSystemType",NullSupportHelper.NULL(pc));
					boolean systemTypeDefaulted=false;
					if(NullSupportHelper.NULL(pc)==systemTypeParam){
						String systemTypeDefault="0";
						if("0"==null){
							throw new ExpressionException(new StringBuilder("The required parameter [").append("SelectSystemType").append("] was not provided.").toString());
						}
						systemTypeParam=systemTypeDefault;
						systemTypeDefaulted=true;
					}
					((PageContextImpl) pc).subparam("any","SelectSystemType",systemTypeParam,Double.NaN,Double.NaN,null,-1,systemTypeDefaulted);
					// The header row and the three column titles come from language texts
					// langc2265 and langc893 to langc895.
					pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2265_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=80%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc893_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write("</td><td>");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc894_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write("</td><td>");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc895_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write("</td></tr>\r\n\r\n");
					// rc counts the rows written and feeds the row ids n_20{rc}, e.g. the third
					// row gets n_203; it continues into the HQ row after the loop.
					pc.us().set(keys[31],ConstantsDouble._0);
					pc.write("\r\n");
					// Each colony id in session.col_l becomes variable id in turn, with empty list
					// items dropped.
					Array colonies=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[18])),",");
					int size=colonies.size();
					VariableReference idRef=VariableInterpreter.getVariableReference(pc,"id");
					for(int n=1;n<=size;n++){
						idRef.set(pc,colonies.getE(n));
						pc.write("\r\n\t");
						// tid2 is the minister that staffc{id} names for this colony; it is not
						// cleared between colonies, so for a colony without a staffc entry the
						// test below uses the previous colony's minister.
						if(IsDefined.call(pc,"session.staffc"+Caster.toString(pc.us().get(KeyConstants._ID)))){
							pc.write("\r\n\t\t");
							pc.us().set(keys[32],Evaluate.call(pc,new Object[]{"session.staffc"+Caster.toString(pc.us().get(KeyConstants._ID))}));
							pc.write("\r\n\t");
						}
						pc.write("\r\n\t");
						// Drops a colony entry that disagrees with its minister: when minister
						// tid2 has a non-empty _colid different from this colony id, e.g. staffc40
						// naming minister 7 whose staff7_colid is 12, staffc40 is deleted and the
						// s_get_staff and end-turn templates are run.
						if(ParameterExists.call(pc,"TID2")&&IsDefined.call(pc,"session.staff"+Caster.toString(pc.us().get(keys[32]))+"_colid")&&Operator.compare(Len.call(pc,Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(keys[32]))+"_colid"})),0D)>0&&Operator.compare(pc.us().get(KeyConstants._ID),Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(keys[32]))+"_colid"}))!=0){
							pc.write("\r\n\t\t");
							StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"staffc"+Caster.toString(pc.us().get(KeyConstants._ID)));
							pc.write("\r\n\t\t");
							Module getStaffModule=(Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/57.cfm:173");
							try{
								getStaffModule.hasBody(false);
								getStaffModule.setDynamicAttribute(null,KeyConstants._template,"../../s_get_staff.cfm");
								getStaffModule.doStartTag();
								if(getStaffModule.doEndTag()==Tag.SKIP_PAGE)
									throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
							finally{
								((PageContextImpl) pc).reuse(getStaffModule);
							}
							pc.write("\r\n\t\t");
							Module endTurnModule=(Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/57.cfm:174");
							try{
								endTurnModule.hasBody(false);
								endTurnModule.setDynamicAttribute(null,KeyConstants._template,"../../s_endturn_uc_col.cfm");
								endTurnModule.doStartTag();
								if(endTurnModule.doEndTag()==Tag.SKIP_PAGE)
									throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
							finally{
								((PageContextImpl) pc).reuse(endTurnModule);
							}
							pc.write("\r\n\t");
						}
						pc.write("\r\n");
						// With selectsystemtype at 0 the first test is true, so a row is written
						// for each colony; rc is raised first so the row id and the count stay
						// aligned.
						if(Operator.compare(pc.us().get(keys[30]),0D)==0||(Operator.compare(pc.us().get(keys[30]),1D)==0&&Operator.compare(pc.us().get(KeyConstants._ID),pc.urlScope().get(keys[19],""))!=0)){
							pc.us().set(keys[31],Operator.plusRef(pc.us().get(keys[31]),ConstantsDouble._1));
							pc.write("\r\n<tr class=tb1 id=\"n_20");
							pc.write(Caster.toString(pc.us().get(keys[31])));
							pc.write("\" onmouseover=\"NLcso('n_20");
							pc.write(Caster.toString(pc.us().get(keys[31])));
							pc.write("');\" onmouseout=\"NLcso2('n_20");
							pc.write(Caster.toString(pc.us().get(keys[31])));
							pc.write("');\" onclick=\"NLcso3('n_20");
							pc.write(Caster.toString(pc.us().get(keys[31])));
							// The row click and the link both lead back here with mo kept and ci
							// set to this colony id, which on the next request enters the ci
							// branch above.
							pc.write("'); location.href='");
							pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
							pc.write("?");
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
							pc.write("f=");
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
							pc.write("&id=");
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
							pc.write("&mo=");
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[17])));
							pc.write("&");
							if(Operator.compare(pc.us().get(keys[30]),0D)==0){
								pc.write("ci=");
								pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
							}
							else{
								pc.write("ci=");
								pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[19],"")));
								pc.write("&ci2=");
								pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
							}
							pc.write("';\" nowrap><td>&nbsp;<a href=");
							pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
							pc.write("?");
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
							pc.write("f=");
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
							pc.write("&id=");
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
							pc.write("&mo=");
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[17])));
							pc.write("&");
							if(Operator.compare(pc.us().get(keys[30]),0D)==0){
								pc.write("ci=");
								pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
							}
							else{
								pc.write("ci=");
								pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[19],"")));
								pc.write("&ci2=");
								pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
							}
							pc.write(">");
							// Colony label: the planet type stored in session.col_{id}_type
							// selects the application text en_pop_planettype_{type}_name, followed
							// by a short code derived from the id.
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_type"}))+"_name"})));
							pc.write(" ");
							// The short code is the last two characters of the id in base 36,
							// upper-cased: 1295 gives ZZ, 1300 (104 in base 36) gives 04, and an
							// id below 36 gives a single character.
							pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(KeyConstants._ID)),36D)),2D));
							pc.write("</a>&nbsp;</td><td align=right nowrap>&nbsp;");
							// Value of session.col_{id}_planet, formatted with the digit mask
							// shown.
							pc.write(NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_planet"}),"_,_,_,_,_,_,_,_,_,_"));
							pc.write("&nbsp;</td><td>&nbsp;");
							// The third column names the colony's minister and its level via
							// staffc{id}, or shows text langc897 when the colony has none.
							if(IsDefined.call(pc,"session.staffc"+Caster.toString(pc.us().get(KeyConstants._ID)))){
								pc.us().set(keys[33],Evaluate.call(pc,new Object[]{"session.staffc"+Caster.toString(pc.us().get(KeyConstants._ID))}));
								pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(keys[33]))})));
								pc.write(" <font class=fsg>&nbsp; ");
								pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc896_"+Caster.toString(pc.us().get(keys[7]))})));
								pc.write(" ");
								pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(keys[33]))+"_lvl"})));
							}
							else{
								pc.write("<font class=fsg>");
								pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc897_"+Caster.toString(pc.us().get(keys[7]))})));
							}
							pc.write("&nbsp;</td></tr>\r\n");
						}
						pc.write("\r\n");
					}
					pc.write("\r\n");
					// A final HQ row is always added; its links end in ci= with no value, which
					// the move branch accepts and turns into colid null.
					pc.us().set(keys[31],Operator.plusRef(pc.us().get(keys[31]),ConstantsDouble._1));
					pc.write("\r\n<tr class=tb1 id=\"n_20");
					pc.write(Caster.toString(pc.us().get(keys[31])));
					pc.write("\" onmouseover=\"NLcso('n_20");
					pc.write(Caster.toString(pc.us().get(keys[31])));
					pc.write("');\" onmouseout=\"NLcso2('n_20");
					pc.write(Caster.toString(pc.us().get(keys[31])));
					pc.write("');\" onclick=\"NLcso3('n_20");
					pc.write(Caster.toString(pc.us().get(keys[31])));
					pc.write("'); location.href='");
					pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
					pc.write("?");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
					pc.write("f=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
					pc.write("&id=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
					pc.write("&mo=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[17])));
					pc.write("&");
					if(Operator.compare(pc.us().get(keys[30]),0D)==0){
						pc.write("ci=");
						pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
					}
					else{
						pc.write("ci=");
						pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[19],"")));
						pc.write("&ci2=");
						pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
					}
					pc.write("';\"><td>&nbsp;<a href=");
					pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
					pc.write("?");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
					pc.write("f=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
					pc.write("&id=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
					pc.write("&mo=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[17])));
					pc.write("&ci=>HQ</a>&nbsp;</td><td align=right>&nbsp;-&nbsp;</td><td align=right>&nbsp;-&nbsp;</td></tr>\r\n");
					if(Operator.compare(pc.us().get(keys[31]),0D)==0){
						pc.write("\r\n<tr class=tb1><td colspan=99 align=center>&nbsp;<br>");
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc898_"+Caster.toString(pc.us().get(keys[7]))})));
						pc.write("<br>&nbsp;</td></tr>\r\n");
					}
					pc.write("\r\n</table></td></tr></table>\r\n\t");
				}
				finally{
					pc.outputEnd();
				}
				pc.write("\r\n\r\n\r\n");
			}
			pc.write("\r\n\t");
		}
		pc.write("\r\n\r\n\t");
		// hire a new minister
		if(ParameterExists.call(pc,"url.CO2")){
			pc.write("\r\n\t\t");
			// A hire needs session.credit of at least hirecost, 5,000,000; below that only
			// errormsg is set, and showform stays 1 so the overview shows the message.
			if(Operator.compare(pc.sessionScope().get(keys[34]),pc.us().get(keys[0]))<0){
				pc.write("\r\n\t\t\t");
				pc.us().set(keys[5],Evaluate.call(pc,new Object[]{"application.langc899_"+Caster.toString(pc.us().get(keys[7]))}));
				pc.write("\r\n\t\t\t\r\n\t\t");
			}
			else{
				pc.write("\r\n\t\t\t");
				if(Operator.compare(pc.us().get(keys[2]),2D)>=0&&Operator.compare(pc.sessionScope().get(keys[35]),0D)==0&&Operator.compare(1D,2D)==0){
					pc.write("\r\n\t\t\t\t");
					pc.us().set(keys[5],"You can only have 5 ministers<br>Upgrade to Paid to have 8 ministers");
					pc.write("\r\n\t\t\t");
				}
				else if(Operator.compare(pc.us().get(keys[2]),pc.us().get(keys[1]))>=0){
					pc.write("\r\n\t\t\t\t");
					// With the list at or past hirecap the text repeats the cap three times, e.g.
					// "Maximum 12 ministers reached 12 You can only have 12 ministers".
					pc.us().set(keys[5],"Maximum "+Caster.toString(pc.us().get(keys[1]))+" ministers reached "+Caster.toString(pc.us().get(keys[1]))+" You can only have "+Caster.toString(pc.us().get(keys[1]))+" ministers");
					pc.write("\r\n\t\t\t");
				}
				else{
					pc.write("\r\n\t\t\t\t");
					if(true){
						// Credit is taken from the session value first; the update statement below
						// writes this reduced value to the user row.
						pc.sessionScope().set(keys[34],Operator.minusRef(pc.sessionScope().get(keys[34]),pc.us().get(keys[0])));
						// random first and last name
						pc.us().set(keys[36],Caster.toString(Evaluate.call(pc,new Object[]{"application.staff_name1_"+Caster.toString(Caster.toRef(RandRange.call(pc,1D,Caster.toDoubleValue(pc.applicationScope().get(keys[37])))))}))
								+" "
								+Caster.toString(Evaluate.call(pc,new Object[]{"application.staff_name2_"+Caster.toString(Caster.toRef(RandRange.call(pc,1D,Caster.toDoubleValue(pc.applicationScope().get(keys[38])))))})));
						// Working lists for the draws below; each draw assigns a new shortened
						// string to skill1list or skill2list in variables, so the application
						// lists stay whole for later hires.
						pc.us().set(keys[39],pc.applicationScope().get(keys[40]));
						pc.us().set(keys[41],pc.applicationScope().get(keys[42]));
						// goodflag marks that a skill has been drawn from list 1; maxgoodflag is 4
						// for premium users and 2 otherwise.
						pc.us().set(keys[43],ConstantsDouble._0);
						if(Operator.compare(pc.sessionScope().get(keys[35]),1D)==0){
							pc.us().set(keys[44],ConstantsDouble._4);
						}
						else{
							pc.us().set(keys[44],ConstantsDouble._2);
						}
						// number of skills: 1 (10%), 2 (30%), 3 (45%), 4 (15%)
						pc.us().set(keys[45],Caster.toRef(RandRange.call(pc,1D,100D)));
						// Worked bands for temp1: 1 to 10 gives 1 skill, 11 to 40 gives 2, 41 to
						// 85 gives 3 and 86 to 100 gives 4, so 40 gives 2 and 41 gives 3.
						if(Operator.compare(pc.us().get(keys[45]),10D)<=0){
							pc.us().set(keys[46],ConstantsDouble._1);
						}
						else if(Operator.compare(pc.us().get(keys[45]),40D)<=0){
							pc.us().set(keys[46],ConstantsDouble._2);
						}
						else if(Operator.compare(pc.us().get(keys[45]),85D)<=0){
							pc.us().set(keys[46],ConstantsDouble._3);
						}
						else{
							pc.us().set(keys[46],ConstantsDouble._4);
						}
						// goodrand is the upper bound of the premium draw, starting at 3 and
						// growing by 3 after each good pick.
						pc.us().set(keys[47],ConstantsDouble._3);
						// i is the slot being filled and runs from 1 to skillcount.
						pc.us().set(KeyConstants._I,ConstantsDouble._1);
						while(Operator.compare(pc.us().get(KeyConstants._I),pc.us().get(keys[46]))<=0){
							// pick from the good (1) or the normal (2) skill list
							if(Operator.compare(pc.us().get(keys[43]),pc.us().get(keys[44]))<0&&Operator.compare(pc.us().get(KeyConstants._I),1D)>0){
								// Only slots after the first can take a good skill, and since
								// goodflag is only ever 0 or 1 while maxgoodflag is 2 or 4, the
								// first test holds on every such slot. For premium users, a draw
								// from 1 to goodrand of at most 2 picks list 1: chances of 2 in 3,
								// then 2 in 6 after one good pick, then 2 in 9. Other users get
								// list 1 on a 1 in 5 draw.
								if(Operator.compare(pc.sessionScope().get(keys[35]),1D)==0){
									if(Operator.compare(RandRange.call(pc,1D,Caster.toDoubleValue(pc.us().get(keys[47]))),2D)<=0){
										pc.us().set(keys[48],ConstantsDouble._1);
										pc.us().set(keys[47],Operator.plusRef(pc.us().get(keys[47]),ConstantsDouble._3));
									}
									else{
										pc.us().set(keys[48],ConstantsDouble._2);
									}
								}
								else if(Operator.compare(RandRange.call(pc,1D,5D),1D)==0){
									pc.us().set(keys[48],ConstantsDouble._1);
								}
								else{
									pc.us().set(keys[48],ConstantsDouble._2);
								}
							}
							else{
								pc.us().set(keys[48],ConstantsDouble._2);
							}
							// goodflag only records that at least one good skill was drawn; it
							// never exceeds 1.
							if(Operator.compare(pc.us().get(keys[48]),1D)==0){
								pc.us().set(keys[43],ConstantsDouble._1);
							}
							// The list variable is picked by name, skill1list or skill2list, and
							// tempid is a random position in it between 1 and its length.
							pc.us().set(keys[49],Caster.toRef(RandRange.call(pc,1D,ListLen.call(pc,Caster.toString(Evaluate.call(pc,new Object[]{"skill"+Caster.toString(pc.us().get(keys[48]))+"list"}))))));
							pc.us().set(keys[50],ListGetAt.call(pc,Caster.toString(Evaluate.call(pc,new Object[]{"skill"+Caster.toString(pc.us().get(keys[48]))+"list"})),Caster.toDoubleValue(pc.us().get(keys[49])),","));
							// The drawn skill is removed from its list so one hire never gets the
							// same skill twice, e.g. "4,9,15" with tempid 2 yields skill 9 and
							// leaves "4,15".
							pc.setVariable("skill"+Caster.toString(pc.us().get(keys[48]))+"list",ListDeleteAt.call(pc,Caster.toString(Evaluate.call(pc,new Object[]{"skill"+Caster.toString(pc.us().get(keys[48]))+"list"})),Caster.toDoubleValue(pc.us().get(keys[49])),","));
							// Stores the skill in variable skill{i}, e.g. skill2; totalskill then
							// tracks the last filled slot for the insert.
							pc.setVariable("skill"+Caster.toString(pc.us().get(KeyConstants._I)),pc.us().get(keys[50]));
							pc.us().set(keys[51],pc.us().get(KeyConstants._I));
							pc.us().set(KeyConstants._I,Operator.plusRef(pc.us().get(KeyConstants._I),ConstantsDouble._1));
						}
					}
					pc.write("\r\n\t\t\t\t");
					pc.outputStart();
					try{
						Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/57.cfm:254");
						try{
							query.hasBody(true);
							query.setDatasource(pc.us().get(keys[15]));
							int startResult=query.doStartTag();
							if(startResult!=Tag.SKIP_BODY){
								pc.initBody(query,startResult);
								try{
									do{
										// The credit is written as a plain number: NumberFormat
										// with a mask of only placeholder digits adds no
										// separators, and Trim removes surrounding spaces.
										pc.write("update `user` set credit=");
										pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get(keys[34]),"_________________")));
										pc.write(" where id=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[16])));
										// The second statement in the same query inserts the new
										// minister; its column list and value list are each built
										// by a loop from 1 to totalskill, so they always have the
										// same length.
										pc.write(";\r\n\t\t\t\t insert into staff (userid,name");
										{
											double from=1.0;
											// Column names run from skill1 up to
											// skill{totalskill}; with totalskill 3 the SQL reads
											// insert into staff (userid,name,skill1,skill2,skill3)
											// values (userid,'name',s1,s2,s3).
											double to=Caster.toDoubleValue(pc.us().get(keys[51]));
											double step=1.0;
											boolean ascending=step>0.0;
											if(step!=0.0){
												VariableReference indexRef=VariableInterpreter.getVariableReference(pc,"i");
												indexRef.set(from);
												double index=from;
												while(ascending ? !(index>to) : index>=to){
													pc.write(",skill");
													pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._I)));
													indexRef.set(index+=step);
												}
											}
										}
										pc.write(") values (");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[16])));
										pc.write(",'");
										// The random name is placed between single quotes as an
										// SQL string literal.
										pc.writePSQ(Caster.toString(pc.us().get(keys[36])));
										pc.write("'");
										{
											double from=1.0;
											double to=Caster.toDoubleValue(pc.us().get(keys[51]));
											double step=1.0;
											boolean ascending=step>0.0;
											if(step!=0.0){
												VariableReference indexRef=VariableInterpreter.getVariableReference(pc,"i");
												indexRef.set(from);
												double index=from;
												while(ascending ? !(index>to) : index>=to){
													pc.write(",");
													// Values come from skill{i} in the same slot order
													// as the column names above.
													pc.writePSQ(Caster.toString(Evaluate.call(pc,new Object[]{"skill"+Caster.toString(pc.us().get(KeyConstants._I))})));
													indexRef.set(index+=step);
												}
											}
										}
										pc.write(")");
									}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t){
									query.doCatch(t);
								}
								finally{
									if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
									query.doFinally();
								}
							}
							if(query.doEndTag()==Tag.SKIP_PAGE)
								throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
						finally{
							((PageContextImpl) pc).reuse(query);
						}
					}
					finally{
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t\t");
					pc.outputStart();
					try{
						Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/57.cfm:256");
						try{
							query.hasBody(true);
							query.setDatasource(pc.us().get(keys[15]));
							query.setName("c");
							int startResult=query.doStartTag();
							if(startResult!=Tag.SKIP_BODY){
								pc.initBody(query,startResult);
								try{
									do{
										// Ordering by id descending puts the user's highest id in
										// the first row, the value read next as the new minister's
										// id.
										pc.write("select id from staff where userid=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[16])));
										pc.write(" order by id desc");
									}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t){
									query.doCatch(t);
								}
								finally{
									if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
									query.doFinally();
								}
							}
							if(query.doEndTag()==Tag.SKIP_PAGE)
								throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
						finally{
							((PageContextImpl) pc).reuse(query);
						}
					}
					finally{
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t\t");
					// Setting url.mi makes the details block below show the new minister in this
					// same request.
					pc.urlScope().set(keys[52],pc.get(pc.us().getCollection(KeyConstants._C),KeyConstants._ID));
					pc.write("\r\n\r\n\t\t\t\t");
					pc.outputStart();
					try{
						pc.write("<br><br><table align=center width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc900_"+Caster.toString(pc.us().get(keys[7]))})));
						pc.write(" ");
						pc.write(Caster.toString(pc.us().get(keys[36])));
						pc.write(" ");
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc901_"+Caster.toString(pc.us().get(keys[7]))})));
						pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
					}
					finally{
						pc.outputEnd();
					}
					pc.write("\r\n\r\n\t\t\t\t");
					// Custom tag cf_s_get_staff is called with the new id as its id attribute.
					CFTag tag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/text/p/57.cfm:261");
					try{
						tag.setAppendix("s_get_staff");
						tag.hasBody(false);
						tag.setDynamicAttribute(null,KeyConstants._id,pc.get(pc.us().getCollection(KeyConstants._C),KeyConstants._ID));
						tag.doStartTag();
						if(tag.doEndTag()==Tag.SKIP_PAGE)
							throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
					finally{
						((PageContextImpl) pc).reuse(tag);
					}
					pc.write("\r\n\t\t\t\t");
					// The hire succeeded, so the overview is skipped and the details view takes
					// its place.
					pc.us().set(keys[4],ConstantsDouble._0);
					pc.write("\r\n\t\t\t");
				}
				pc.write("\r\n\t\t");
			}
			pc.write("\r\n\t");
		}
		pc.write("\r\n\r\n\t");
		// minister details
		if(ParameterExists.call(pc,"url.MI")){
			pc.write("\r\n\t\t");
			// Details are drawn only when the session holds staff{mi}; otherwise nothing is
			// written here and showform keeps its value.
			if(IsDefined.call(pc,"session.staff"+Caster.toString(pc.urlScope().get(keys[52])))){
				pc.write("\r\n\t\t\t");
				pc.us().set(keys[10],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[52]))+"_colid")));
				pc.write("\r\n\t\t\t");
				// Session keys are matched without regard to case, so _Lvl reads the same entry
				// that other blocks write as _lvl.
				pc.us().set(keys[53],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[52]))+"_Lvl")));
				pc.write("\r\n\t\t\t");
				pc.outputStart();
				try{
					pc.write("\r\n&nbsp;<br>\r\n<table cellspacing=0 cellpadding=0 width=60% align=center><tr><td><table cellspacing=1 cellpadding=10 border=0 width=100% class=trb>\r\n<tr class=tb1><td>\r\n\r\n<font class=ft>");
					pc.write(Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[52]))))));
					pc.write("</font><br><img src=i/w/sp_.gif height=5><br>\r\n\r\n");
					pc.write(Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[52]))+"_exp"))));
					pc.write(" Xp<br><img src=i/w/sp_.gif height=5><br>\r\n\r\n<font class=cg>");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc896_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write("</font> ");
					pc.write(Caster.toString(pc.us().get(keys[53])));
					pc.write(" <font class=cg>");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc903_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write("</font> ");
					// Colony column: an empty colid gives text langc904, a colony whose type is in
					// session gives the planet label with the base-36 code, and any other colid
					// gives langc905.
					if(Operator.compare(pc.us().get(keys[10]),"")==0){
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc904_"+Caster.toString(pc.us().get(keys[7]))})));
					}
					else if(IsDefined.call(pc,"session.col_"+Caster.toString(pc.us().get(keys[10]))+"_type")){
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(keys[10]))+"_type"}))+"_name"})));
						pc.write(" ");
						pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(keys[10])),36D)),2D));
					}
					else{
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc905_"+Caster.toString(pc.us().get(keys[7]))})));
					}
					pc.write("<br>\r\n<br>\r\n<u>");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc906_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write("</u><br><img src=i/w/sp_.gif height=5><br>\r\n");
					{
						double from=1.0;
						double to=4.0;
						double step=1.0;
						boolean ascending=step>0.0;
						if(step!=0.0){
							VariableReference indexRef=VariableInterpreter.getVariableReference(pc,"i");
							indexRef.set(from);
							double index=from;
							while(ascending ? !(index>to) : index>=to){
								// temp1 is reused here to hold the skill id in slot i; an empty
								// slot writes nothing.
								pc.us().set(keys[45],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[52]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I)))));
								pc.write("\r\n\t");
								if(Operator.compare(pc.us().get(keys[45]),"")!=0){
									pc.write("\r\n\t\t");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.staff_skill_"+Caster.toString(pc.us().get(keys[45]))})));
									pc.write(" ");
									// Skill ids under 100 also show their level from
									// staff{mi}_skill{i}lvl; ids of 100 or more show name and
									// detail only.
									if(Operator.compare(pc.us().get(keys[45]),100D)<0){
										pc.write("<font class=fsg>");
										pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc896_"+Caster.toString(pc.us().get(keys[7]))})));
										pc.write(" ");
										pc.write(Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[52]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I))+"lvl"))));
										pc.write("</font>");
									}
									pc.write("<br>\r\n\t\t<font class=fsg>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.staff_skill_"+Caster.toString(pc.us().get(keys[45]))+"_detail"})));
									pc.write("</font><br><img src=i/w/sp_.gif height=5><br>\r\n\t");
								}
								pc.write("\r\n");
								indexRef.set(index+=step);
							}
						}
					}
					// The confirmflag script asks for confirmation and then goes to the dismiss
					// link; it is written for every minister but called only by the dismiss button
					// of higher levels.
					pc.write("\r\n</td></tr>\r\n</table></td></tr></table>\r\n<script>function confirmflag() {\r\n\t\tif (confirm(\"");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd375_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write(" ");
					pc.write(Caster.toString(pc.us().get(keys[53])));
					pc.write(" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc895_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write(" !\"))\r\n\t\t//if (confirm(\"Please confirm... this is a level ");
					pc.write(Caster.toString(pc.us().get(keys[53])));
					pc.write(" minister !\"))\r\n\t\t\tdocument.location='");
					pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
					pc.write("?");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
					pc.write("f=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
					pc.write("&id=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
					pc.write("&de=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[52])));
					// Three buttons follow: back to the page given by f and id, dismiss with de
					// set to this minister, and move with mo set to it.
					pc.write("';\r\n\t\telse return false;\r\n\t} </Script>\r\n<div align=center><img src=i/w/sp_.gif height=10><br>\r\n<input type=button value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd842_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write(" \" onclick=\"document.location='");
					pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
					pc.write("?");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
					pc.write("f=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
					pc.write("&id=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
					pc.write("';\" class=pic> &nbsp; <input type=button value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd98_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write(" \" onclick=\"");
					// ministers above level 5 need a confirmation before dismissal
					if(Operator.compare(pc.us().get(keys[53]),5D)>0){
						pc.write("confirmflag();");
					}
					else{
						pc.write("document.location='");
						pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
						pc.write("?");
						pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
						pc.write("f=");
						pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
						pc.write("&id=");
						pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
						pc.write("&de=");
						pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[52])));
						pc.write("';");
					}
					pc.write("\"> &nbsp; <input type=button value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd99_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write(" \" onclick=\"document.location='");
					pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
					pc.write("?");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
					pc.write("f=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
					pc.write("&id=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
					// The move link carries mo without ci, so the next request lists colonies to
					// choose from.
					pc.write("&mo=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[52])));
					pc.write("';\">\r\n</div>\r\n<br>&nbsp;\r\n\t\t\t");
				}
				finally{
					pc.outputEnd();
				}
				pc.write("\r\n\t\t\t");
				// The details screen replaces the overview.
				pc.us().set(keys[4],ConstantsDouble._0);
				pc.write("\r\n\t\t");
			}
			pc.write("\r\n\t");
		}
		pc.write("\r\n\r\n\t");
		// minister overview
		if(Operator.compare(pc.us().get(keys[4]),1D)==0){
			pc.write("\r\n\t\t");
			pc.outputStart();
			try{
				// Drawn when no block above set showform to 0, e.g. after a dismiss, after a
				// refused hire, or with no action parameter at all.
				pc.write("\r\n<b>");
				// looked up directly so the url value is never evaluated as an expression
				pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(pc.urlScope().get(KeyConstants._ID))))));
				pc.write("</b><br><br>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd372_"+Caster.toString(pc.us().get(keys[7]))})));
				pc.write(" ");
				// The account text depends on premiumflag: 0 gives langd373, any other value gives
				// langd374.
				if(Operator.compare(pc.sessionScope().get(keys[35]),0D)==0){
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd373_"+Caster.toString(pc.us().get(keys[7]))})));
				}
				else{
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd374_"+Caster.toString(pc.us().get(keys[7]))})));
				}
				pc.write("<br><br>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc910_"+Caster.toString(pc.us().get(keys[7]))})));
				pc.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
				// With staffcount at 0, a single row with text langc902 replaces the list.
				if(Operator.compare(pc.us().get(keys[2]),0D)!=0){
					pc.write("\r\n");
					pc.us().set(keys[31],ConstantsDouble._0);
					// One row per id in session.stafflist, empty items dropped; rc numbers the
					// rows for their ids.
					Array staffIds=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[3])),",");
					int size=staffIds.size();
					VariableReference idRef=VariableInterpreter.getVariableReference(pc,"id");
					for(int n=1;n<=size;n++){
						idRef.set(pc,staffIds.getE(n));
						pc.write("\r\n");
						if(true){
							pc.us().set(keys[31],Operator.plusRef(pc.us().get(keys[31]),ConstantsDouble._1));
							// Name, colony and level are read with Evaluate from
							// session.staff{id}, _colid and _lvl; a missing key makes Evaluate
							// raise an error.
							pc.us().set(KeyConstants._NAME,Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(KeyConstants._ID))}));
							pc.us().set(keys[10],Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(KeyConstants._ID))+"_colid"}));
							pc.us().set(keys[53],Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(KeyConstants._ID))+"_lvl"}));
						}
						pc.write("\r\n<tr class=tb1  id=\"n_20");
						pc.write(Caster.toString(pc.us().get(keys[31])));
						pc.write("\" onmouseover=\"NLcso('n_20");
						pc.write(Caster.toString(pc.us().get(keys[31])));
						pc.write("');\" onmouseout=\"NLcso2('n_20");
						pc.write(Caster.toString(pc.us().get(keys[31])));
						pc.write("');\" onclick=\"NLcso3('n_20");
						pc.write(Caster.toString(pc.us().get(keys[31])));
						pc.write("'); location.href='");
						pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
						pc.write("?");
						pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
						pc.write("f=");
						pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
						pc.write("&id=");
						pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
						pc.write("&mi=");
						// Each row links back with mi set to this minister, which opens the
						// details block.
						pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
						pc.write("';\"><td>&nbsp;<a href=");
						pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
						pc.write("?");
						pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
						pc.write("f=");
						pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
						pc.write("&id=");
						pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
						pc.write("&mi=");
						pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
						pc.write(">");
						pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
						pc.write("</a>&nbsp;</td><td>&nbsp;<font class=cg>");
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc896_"+Caster.toString(pc.us().get(keys[7]))})));
						pc.write("</font> ");
						pc.write(Caster.toString(pc.us().get(keys[53])));
						pc.write("&nbsp;</td><td class=fs>&nbsp;<font class=cg>");
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc903_"+Caster.toString(pc.us().get(keys[7]))})));
						pc.write("</font> ");
						if(Operator.compare(pc.us().get(keys[10]),"")==0){
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc904_"+Caster.toString(pc.us().get(keys[7]))})));
						}
						else if(IsDefined.call(pc,"session.col_"+Caster.toString(pc.us().get(keys[10]))+"_type")){
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(keys[10]))+"_type"}))+"_name"})));
							pc.write(" ");
							pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(keys[10])),36D)),2D));
						}
						else{
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc905_"+Caster.toString(pc.us().get(keys[7]))})));
						}
						pc.write("&nbsp;</td></tr>\r\n");
					}
					pc.write("\r\n");
				}
				else{
					pc.write("\r\n<tr class=tb1><td align=center> &nbsp; &nbsp; ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc902_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write(" &nbsp; &nbsp; </td></tr>\r\n");
				}
				pc.write("\r\n</table></td></tr></table>\r\n&nbsp;<br>\r\n");
				// errormsg is shown here, so hire refusals appear on the overview.
				if(Operator.compare(pc.us().get(keys[5]),"")!=0){
					pc.write("\r\n<table width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("</td></tr></table></td></tr></table>&nbsp;<br>\r\n");
				}
				pc.write("\r\n");
				// hire offer
				if((Operator.compare(pc.us().get(keys[2]),2D)<=0&&Operator.compare(pc.sessionScope().get(keys[35]),0D)==0)
						||(Operator.compare(pc.us().get(keys[2]),pc.us().get(keys[1]))<0&&Operator.compare(pc.sessionScope().get(keys[35]),1D)==0)
						||(Operator.compare(pc.urlScope().get(KeyConstants._ID),57D)==0&&Operator.compare(pc.us().get(keys[2]),pc.us().get(keys[1]))<0)){
					// The offer is shown when a non-premium user has at most 2 ministers, when a
					// premium user is below hirecap, or when the url id is 57 and the count is
					// below hirecap.
					pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc911_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write(" $");
					// The price is shown in millions: Fix(5,000,000 / 1,000,000) gives 5.
					pc.write(Caster.toString(Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[0]),Caster.toDouble(1E06)))))));
					pc.write(" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc908_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write("&nbsp;</td><td>&nbsp;<a href=");
					pc.write(_58_cfm$cf.urlPart(pc.us().get(keys[8])));
					pc.write("?");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[9])));
					pc.write("f=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
					pc.write("&id=");
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
					// co=1&co2=1 leads to the hire block on the next request.
					pc.write("&co=1&co2=1><img src=i/w/b_al.gif> ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc907_"+Caster.toString(pc.us().get(keys[7]))})));
					pc.write(" <img src=i/w/b_ar.gif></a>&nbsp;</td></tr>\r\n</table></td></tr></table>\r\n");
				}
				pc.write("\r\n\t\t");
			}
			finally{
				pc.outputEnd();
			}
			pc.write("\r\n\t");
		}
		pc.write("\r\n\r\n\r\n\r\n");
		pc.outputStart();
		try{
			// Help box written on every request, after whichever screen above was drawn.
			pc.write("\r\n<br><br><table width=30% align=center class=bodybox><tr><td class=fs><font class=cy>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc909_"+Caster.toString(pc.us().get(keys[7]))})));
			pc.write("</font><br>\r\n<a href=\"http://www.game-manual.example/manual/basics/nav_features_ministers.htm\" target=_blank><img src=i/w/b_arrowright.gif> ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc895_"+Caster.toString(pc.us().get(keys[7]))})));
			pc.write("</a>\r\n</td></tr></table>&nbsp;<br>\r\n");
		}
		finally{
			pc.outputEnd();
		}
		pc.write("\r\n");
		// All output has gone to the response, so call returns null.
		return null;
	}

	/**
	 * The page declares no functions, so there is nothing to dispatch and null is returned.
	 */
	@Override
	public Object udfCall(PageContext pc, UDF udf, int functionIndex)	throws Throwable {
		return null;	}
	/**
	 * No threads are defined, so this does nothing.
	 */
	@Override
	public void threadCall(PageContext pc,int threadIndex)	throws Throwable {
	}
	/**
	 * Returns the caller's default unchanged, as there are no function arguments to supply one
	 * for.
	 */
	@Override
	public Object udfDefaultValue(PageContext pc,int udfIndex ,int argumentIndex, Object defaultValue) {
		return defaultValue;	}
	/**
	 * Builds the key table that call reads by index, interning each name once per instance.
	 * Inserting, removing or reordering entries shifts every later index and breaks the matching
	 * keys[n] reads, e.g. keys[52] must stay MI. KeyExists is the member function name called on
	 * the session scope.
	 */
	private void initKeys() {
		keys=new Collection.Key[]{
				KeyImpl.intern("HIRECOST"),
				KeyImpl.intern("HIRECAP"),
				KeyImpl.intern("STAFFCOUNT"),
				KeyImpl.intern("STAFFLIST"),
				KeyImpl.intern("SHOWFORM"),
				KeyImpl.intern("ERRORMSG"),
				KeyImpl.intern("DE"),
				KeyImpl.intern("XW"),
				KeyImpl.intern("FRF"),
				KeyImpl.intern("RANURL"),
				KeyImpl.intern("COLID"),
				KeyImpl.intern("SKILL1"),
				KeyImpl.intern("SKILL2"),
				KeyImpl.intern("SKILL3"),
				KeyImpl.intern("SKILL4"),
				KeyImpl.intern("DS"),
				KeyImpl.intern("USERID"),
				KeyImpl.intern("MO"),
				KeyImpl.intern("COL_L"),
				KeyImpl.intern("CI"),
				KeyImpl.intern("CI3"),
				KeyImpl.intern("CI1"),
				KeyImpl.intern("CI2"),
				KeyImpl.intern("CI2_STAFF"),
				KeyImpl.intern("KeyExists"),
				KeyImpl.intern("SKILLTEMP"),
				KeyImpl.intern("TSKILL"),
				KeyImpl.intern("TSKILLVL"),
				KeyImpl.intern("IDD"),
				KeyImpl.intern("TEMPPPP"),
				KeyImpl.intern("SELECTSYSTEMTYPE"),
				KeyImpl.intern("RC"),
				KeyImpl.intern("TID2"),
				KeyImpl.intern("TID"),
				KeyImpl.intern("CREDIT"),
				KeyImpl.intern("PREMIUMFLAG"),
				KeyImpl.intern("TEMPNAME"),
				KeyImpl.intern("STAFF_NAME1_TOTAL"),
				KeyImpl.intern("STAFF_NAME2_TOTAL"),
				KeyImpl.intern("SKILL1LIST"),
				KeyImpl.intern("STAFF_SKILL1"),
				KeyImpl.intern("SKILL2LIST"),
				KeyImpl.intern("STAFF_SKILL2"),
				KeyImpl.intern("GOODFLAG"),
				KeyImpl.intern("MAXGOODFLAG"),
				KeyImpl.intern("TEMP1"),
				KeyImpl.intern("SKILLCOUNT"),
				KeyImpl.intern("GOODRAND"),
				KeyImpl.intern("TGF"),
				KeyImpl.intern("TEMPID"),
				KeyImpl.intern("TEMPSKILL"),
				KeyImpl.intern("TOTALSKILL"),
				KeyImpl.intern("MI"),
				KeyImpl.intern("LVL")
		};
	}
}
