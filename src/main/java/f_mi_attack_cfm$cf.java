/*
 * Renders the page where a player picks a colony's ship stacks and names a target for an attack.
 * The page stops at once unless IHASRUNFLAG is defined. It settles url.CI against session.COL_C
 * and the session.COL_L list, then writes a colony navigation bar. It loads the colony's stacks
 * into a session cache named session.ship<CI>, sorted by power. A chain of checks fills ErrorMsg.
 * That value decides whether a boxed message appears, or a table of stacks with their power share
 * and a form posting to mi_attack2. Everything shares the variables, URL and session scopes, so CI
 * must be normalized before the query, the cache and the links read it.
 */
import java.net.URLEncoder;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ArrayToList;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Find;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.functions.struct.StructInsert;
import lucee.runtime.functions.struct.StructNew;
import lucee.runtime.functions.struct.StructSort;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Does all of its work in call. Every keys[n] it reads is an interned scope key whose index is
 * fixed by its position in initKeys.
 */
public final class f_mi_attack_cfm$cf extends lucee.runtime.PageImpl {

	/**
	 * Filled from getImportDefintions, which returns an empty array, so the page has no import
	 * definitions.
	 */
	private final lucee.runtime.component.ImportDefintion[] imports;
	/**
	 * Assigned once by initKeys, in the constructor, before any other work. Index n matches the
	 * n-th name there: keys[5] is ERRORMSG, keys[6] is CI and keys[8] is COL_L.
	 */
	private Collection.Key[] keys;
	

	/**
	 * initKeys runs first because everything after it reads keys. The function table is empty
	 * because the page declares no functions, which is why udfCall only returns null.
	 */
	public f_mi_attack_cfm$cf( lucee.runtime.PageSource source) {
		initKeys();
		this.imports=getImportDefintions();
		this.udfs = new lucee.runtime.type.UDFProperties[] 
		{

		};
		setPageSource(source);
	}

	@Override
	public long getVersion(){
		return  -3667992527742311643L;

	}

    @Override
    public lucee.runtime.component.ImportDefintion[] getImportDefintions(){
        return new lucee.runtime.component.ImportDefintion[]{
        };

    }

	/**
	 * Like getVersion, getCompileTime and getHash, this returns a fixed literal. Nothing here
	 * derives it from the page logic.
	 */
	@Override
	public long getSourceLastModified(){
		return  1584228918911L;
	}
	
	@Override
	public long getSourceLength(){
		return  15333L;
	}
	
	@Override
	public long getCompileTime(){
		return  1586424105043L;
	}

	@Override
	public int getHash(){return 965598123;}

	/**
	 * Writes the whole response in one pass and returns nothing. Sections run strictly in order:
	 * CI is resolved, then navigation is written, then the ship cache is filled, then the checks
	 * and the form or message follow.
	 */
	@Override
	public Object call(PageContext pc) throws Throwable {
		
		// ParameterExists yields a boolean that is compared with the string NO. The guard fires
		// when IHASRUNFLAG is not defined, writes a plain message and aborts instead of rendering.
		if(Operator.compare(ParameterExists.call(pc , "IHASRUNFLAG"),"NO" )==0){ 
				pc.outputStart();
				try {
			pc.write("Direct access violation");
				
				}
				finally {
					pc.outputEnd();
				}
				{
					// The abort tag is borrowed from the page context and always handed back in
					// finally. When doEndTag asks to skip the page, an Abort exception ends the
					// request here.
					lucee.runtime.tag.Abort __cfabort=(lucee.runtime.tag.Abort) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_mi_attack.cfm:1");
					try {
						__cfabort.doStartTag();
						if(__cfabort.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
					finally {
						((lucee.runtime.PageContextImpl)pc).reuse(__cfabort);
					}
				}
			};
			pc.write("\r\n\r\n");
			// RANURL from the URL is rewritten in place through escapeAttr before any link is
			// built. Every later urlPart call on keys[11] therefore receives the escaped value.
			if(pc.urlScope().containsKey(keys[11])) pc.urlScope().set(keys[11], escapeAttr(Caster.toString(pc.urlScope().get(keys[11]))));
			if(1!=0) { 
				//setting variable: variables.PLAYMUSIC
				pc.us().set(keys[0], ConstantsDouble._8);					
				// Music is emitted only when both session keys exist and more seconds than
				// application.bgsl<BGMUSIC> have passed since BGMUSICL. For example, with BGMUSIC
				// 3, application.bgsl3 set to 120 and a timestamp 150 seconds old, the block runs.
				if(ParameterExists.call(pc , "session.BGMUSICL" )&&ParameterExists.call(pc , "session.BGMUSIC" )&&Operator.compare(DateDiff.call(pc ,"s",Caster.toDate(pc.sessionScope().get(keys[1]),pc.getTimeZone()),Now.call(pc)),Evaluate.call(pc , new Object[]{"application.bgsl"+Caster.toString(pc.sessionScope().get(keys[2]))}))>0) { 
					{
						// Resetting BGMUSICL to now restarts the interval, so requests inside the
						// next interval skip the block.
						pc.sessionScope().set(keys[1],Now.call(pc));
						pc.sessionScope().set(keys[2],pc.sessionScope().get(keys[2]));
					};
					// A MUSICFLAG of 2 chooses the object-plus-embed markup; any other value takes
					// the plain embed tag. Both replace the content of element m0 in the top
					// document. The file path joins IDIR with application.bgs<BGMUSIC>.
					if(Operator.compare(pc.clientScope().get(keys[3]),(2D))==0) { 
						WriteOutput.call(pc ,"<script>top.document.getElementById('m0').innerHTML='"
						    + "<OBJECT ID=objMediaPlayer CLASSID=CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95 width=0 height=0 TYPE=application/x-oleobject>"
						    + "<PARAM NAME=FileName VALUE="+Caster.toString(pc.us().get(keys[4]))+Caster.toString( Evaluate.call(pc , new Object[]{"application.bgs"+Caster.toString(pc.sessionScope().get(keys[2]))}))+">"
						    + "<EMBED TYPE=application/x-mplayer2 SRC="+Caster.toString(pc.us().get(keys[4]))+Caster.toString( Evaluate.call(pc , new Object[]{"application.bgs"+Caster.toString(pc.sessionScope().get(keys[2]))}))+" NAME=objMediaPlayer currentposition=0"
						    + "width=0 height=0 ></EMBED></OBJECT>';</script>");
						
					}
					else { 
						WriteOutput.call(pc ,"<script>top.document.getElementById('m0').innerHTML='"
						    + "<embed src="+Caster.toString( pc.us().get(keys[4]))+Caster.toString( Evaluate.call(pc , new Object[]{"application.bgs"+Caster.toString(pc.sessionScope().get(keys[2]))}))+""
						    + " autostart=True hidden=True loop=False height=0 width=0>';</script>");
					};
				};
			
				
			
				//setting variable: variables.ErrorMsg
				pc.us().set(keys[5], "");					
				// A given url.CI is forced to 0 when it is not numeric or contains a comma, dot or
				// space. Only plain integers survive: 12 stays, while 1.5 and 3,4 both become 0.
				if(ParameterExists.call(pc , "url.CI" )) { 
					if(Operator.compare(IsNumeric.call(pc ,pc.urlScope().get(keys[6])),"NO" )==0) { 
						pc.urlScope().set(keys[6],  ConstantsDouble._0);
					}
					else {
						if(Operator.ct(pc.urlScope().get(keys[6]),"," )||Operator.ct(pc.urlScope().get(keys[6]),"." )||Operator.ct(pc.urlScope().get(keys[6])," " )) { 
							pc.urlScope().set(keys[6],  ConstantsDouble._0);
						};
					};
					// The checked CI then replaces session.COL_C whenever it differs, so the
					// chosen colony carries over to later requests.
					if(ParameterExists.call(pc , "session.COL_C" )) { 
						if(Operator.compare(pc.urlScope().get(keys[6]),pc.sessionScope().get(keys[7]))!=0) { 
							pc.sessionScope().set(keys[7],pc.urlScope().get(keys[6]));
							
						};
					}
					else { 
						pc.sessionScope().set(keys[7],pc.urlScope().get(keys[6]));
					};
				}
				else { 
					// Without url.CI and without COL_C, the first entry of session.COL_L is used.
					// Left with Find(",") minus 1 cuts 17,42,5 down to 17, and a list with no
					// comma is taken whole. url.CI then mirrors COL_C, so the rest of the page
					// reads a single value.
					if(Operator.compare(ParameterExists.call(pc , "session.COL_C" ),"NO"  )==0) { 
						//setting variable: session.COL_C
						if(Operator.ct(pc.sessionScope().get(keys[8]),",")) { 
							pc.sessionScope().set(keys[7],Left.call(pc ,Caster.toString( pc.sessionScope().get(keys[8])),Caster.toDoubleValue(Operator.minusRef( Caster.toRef( Find.call(pc ,",",Caster.toString( pc.sessionScope().get(keys[8])))),ConstantsDouble._1))));
							//setting variable: url.CI
							pc.urlScope().set(keys[6],pc.sessionScope().get(keys[7]));
							
						}
						else { 
							pc.sessionScope().set(keys[7],pc.sessionScope().get(keys[8]));
							pc.urlScope().set(keys[6],pc.sessionScope().get(keys[7]));
						};
					}
					else { 
						// When COL_C already exists it is reused as url.CI, which keeps the last
						// colony selected.
						pc.urlScope().set(keys[6],pc.sessionScope().get(keys[7]));
					};
				};
				// A non-zero CI missing from session.COL_L is refused. COL_C is deleted, so the
				// next request falls back to the first colony, and ErrorMsg gets text with a link
				// to mi_fleet. CI 0 passes here and is dealt with later.
				if(Operator.compare( ListFind.call(pc ,Caster.toString( pc.sessionScope().get(keys[8])),Caster.toString( pc.urlScope().get(keys[6]))),(0D))==0&&Operator.compare( pc.urlScope().get(keys[6]),(0D))!=0) { 
					StructDelete.call(pc ,Caster.toStruct( pc.sessionScope()),"col_c");
					//setting variable: variables.ErrorMsg
					pc.us().set(keys[5], 
					Caster.toString( Evaluate.call(pc , new Object[]{"application.langd798_"+Caster.toString(pc.us().get(keys[9]))})) 
					+ "<br><a href="+Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f=mi_fleet>"
					+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1654_"+Caster.toString(pc.us().get(keys[9]))}))
					+ "</a> "+Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1655_"+Caster.toString(pc.us().get(keys[9]))}))+"");
					
				};
			};		
			pc.write("\r\n\r\n");
			pc.outputStart();
			try{
				pc.write("\r\n");
				// An empty FRB1 writes the navigation inline inside a table. A non-empty one wraps
				// it in a script that replaces navbar2 in the top document. The matching test
				// after the links closes whichever wrapper was opened.
				if(Operator.compare( Len.call(pc ,pc.us().get(keys[12])),(0D))==0) { 
					pc.write("<table cellspacing=0 cellpadding=0><tr><td>");
				}
				else { 
					pc.write("<script>top.document.getElementById('navbar2').innerHTML='");
				};
				pc.write("<font class=cw><font class=fs>");
				// Captions come from application variables whose names end with the value of XW,
				// read through Evaluate. Every text on this page is built the same way.
				pc.write(
				Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1656_"+Caster.toString(pc.us().get(keys[9]))})) 
				+ " > ");
				// Writes one link per non-empty entry of COL_L. Each entry is stored in variable
				// id, which the link and label then read back through the variables scope.
				Object colonyList= pc.sessionScope().get(keys[8]);
				final Array colonies = ListUtil.listToArrayRemoveEmpty(Caster.toString(colonyList),",");
				int colonyCount=colonies.size();
				lucee.runtime.type.ref.VariableReference colonyIdRef= lucee.runtime.interpreter.VariableInterpreter.getVariableReference(pc, "id");
				for(int i=1;i<=colonyCount;i++){
					colonyIdRef.set( pc,colonies.getE(i));
					// Each link keeps the current f parameter and swaps in the entry as ci.
					// url.UID is passed along only when present.
					pc.write("&nbsp;<a href=" + Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f="+URLEncoder.encode(Caster.toString( pc.urlScope().get(KeyConstants._F)),"UTF-8")+"&ci="+Caster.toString( pc.us().get(KeyConstants._ID))+""
					);
					if(ParameterExists.call(pc , "url.UID" ))  { 
						pc.write("&uid=" + URLEncoder.encode(Caster.toString(pc.urlScope().get(keys[13])),"UTF-8")+"");
					};
					pc.write(" "+Caster.toString( pc.us().get(keys[12]))+">");
					// Compares as values, so the entry equal to url.CI is the one that opens an
					// underline.
					if(Operator.compare( pc.urlScope().get(keys[6]),pc.us().get(KeyConstants._ID))==0) { 
						pc.write("<u>");
					};
					// The label is the planet type name found through session.col_<id>_type,
					// followed by the last two characters of the id in uppercase base 36. For
					// example, id 1000 is rs in base 36, so the label ends with RS.
					pc.write(Caster.toString( 
					Evaluate.call(pc , new Object[]{"application.en_pop_planettype_"+Caster.toString( 
					Evaluate.call(pc , new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_type"}))+"_name"})) 
					+ " "+Caster.toString( 
					Right.call(pc ,UCase.call(pc ,FormatBaseN.call(pc ,Caster.toDoubleValue(pc.us().get(KeyConstants._ID)),(36D))),ConstantsDouble._2))+"</u></a>&nbsp;."
					);
				}
				;
				
				// A MENULVL of 8 or more adds a link with ci=0, captioned by application
				// EN_OUTPOST_NAME.
				if(Operator.compare( pc.sessionScope().get(keys[14]),(8D))>=0) { 
					pc.write("&nbsp;<a href=" + Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f="+URLEncoder.encode(Caster.toString( pc.urlScope().get(KeyConstants._F)),"UTF-8")+"&ci=0"
					+" "+Caster.toString( pc.us().get(keys[12]))+">"
					+ Caster.toString( pc.applicationScope().get(keys[15]))
					+ "</a>");
				};
				// The fleet and ship links are always written and carry url.CI as ci. Any value of
				// CI that reached this point appears in them.
				pc.write(
				"</font><br>"
				+ "<a href="+Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f=mi_fleet&ci="+Caster.toString( pc.urlScope().get(keys[6]))+" "+Caster.toString( pc.us().get(keys[12]))+">"
				+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1657_"+Caster.toString(pc.us().get(keys[9]))}))
				+ "</u></a> &nbsp;<font class=fs>></font>&nbsp; "
				+ "<a href="+Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f=mi_ship&ci="+Caster.toString( pc.urlScope().get(keys[6]))+" "+Caster.toString( pc.us().get(keys[12]))+">"
				+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1658_"+Caster.toString(pc.us().get(keys[9]))}))
				+ "</u></a> "
				);
				// The move and explore links need a non-zero CI. The attack link additionally
				// needs a MENULVL of at least 8 and keeps url.UID when given.
				if(Operator.compare( pc.urlScope().get(keys[6]),(0D))!=0) { 
					pc.write("&nbsp;.&nbsp;"
					+ " <a href="+Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f=mi_fleet_move&ci="+Caster.toString( pc.urlScope().get(keys[6]))+" "+Caster.toString(pc.us().get(keys[12]))+">"
					+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1659_"+Caster.toString(pc.us().get(keys[9]))}))
					+ "</u></a> &nbsp;.&nbsp;"
					+ " <a href="+Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f=mi_explore&ci="+Caster.toString( pc.urlScope().get(keys[6]))+" "+Caster.toString(pc.us().get(keys[12]))+">"
					+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1660_"+Caster.toString(pc.us().get(keys[9]))}))
					+ "</u></a> "
					);
					if(Operator.compare( pc.sessionScope().get(keys[14]),(8D))>=0) { 
						pc.write("&nbsp;.&nbsp;"
						+ " <a href="+Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f=mi_attack&ci="+Caster.toString( pc.urlScope().get(keys[6]))+""
						);
						if(ParameterExists.call(pc , "url.UID" ))  { 
							pc.write("&uid="+URLEncoder.encode(Caster.toString(pc.urlScope().get(keys[13])),"UTF-8")+"");
						};
						pc.write(" "+Caster.toString( pc.us().get(keys[12]))+"><u>"
						+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1661_"+Caster.toString(pc.us().get(keys[9]))}))
						+ "</u></a>");
					};
				};
				if(Operator.compare( Len.call(pc ,pc.us().get(keys[12])),(0D))==0) { 
					pc.write("</td></tr></table>");
				}
				else { 
					pc.write("';</script>");
				};
				
				pc.write(
				"\r\n\r\n\r\n<br><font class=ft>"
				+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1662_"+Caster.toString(pc.us().get(keys[9]))}))
				+ "</font><br><br>\r\n");
			}
			finally {
				pc.outputEnd();
			};
			pc.write("\r\n\r\n\r\n\r\n");
			// The cache session.ship<CI> is loaded only when it is missing and CI is positive; CI
			// 12, for example, checks session.ship12. Once set, even to an empty string, it is
			// reused on later requests without querying again.
			if(Operator.compare( IsDefined.call(pc ,"session.ship"+Caster.toString( pc.urlScope().get(keys[6]))),"NO")==0&&Operator.compare( pc.urlScope().get(keys[6]),(0D))>0) { 
				pc.write("\r\n\t");
				// CI is rechecked right before it reaches the query. A non-numeric value, or one
				// containing a space, becomes 0.
				if(Operator.compare( IsNumeric.call(pc ,pc.urlScope().get(keys[6])),"NO")==0||Operator.ct(pc.urlScope().get(keys[6])," ")) { 
					pc.urlScope().set(keys[6],  ConstantsDouble._0);
				};
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					// Query s selects id, type, amount and power of the user's stacks. The tag is
					// borrowed from the page context and returned in finally even when the query
					// throws.
					lucee.runtime.tag.Query __cfquery=(lucee.runtime.tag.Query) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_attack.cfm:60");
					try {
						__cfquery.hasBody(true);
						__cfquery.setDatasource(pc.us().get(keys[16]));
						__cfquery.setName("s");
						
						int startResult=__cfquery.doStartTag(); 
						if(startResult!=Tag.SKIP_BODY) {
							 pc.initBody(__cfquery,startResult);
				            try{ do {
							pc.write("select id, type, amount, power from ship_user");
							// the table name is suffixed with the user's shard digit and server name
							pc.writePSQ( Right.call(pc ,Caster.toString(pc.sessionScope().get(keys[17])),(1D)));
							pc.writePSQ( Caster.toString(pc.sessionScope().get(keys[18])));
							pc.write(" where userid=");
							pc.writePSQ( Caster.toString(pc.sessionScope().get(keys[17])));
							// Only when SERVER_TYPE equals uc is the result limited to the colony
							// in CI. On any other server type it holds the user's stacks from
							// every colony.
							if(Operator.compare( pc.applicationScope().get(keys[19]),"uc")==0) { 
								pc.write(" and col=");
								pc.writePSQ( Caster.toString(pc.urlScope().get(keys[6])));
							};
							pc.write("\r\n\t");
					        
					    } while(__cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);}
							catch(Throwable t){__cfquery.doCatch(t);}
							finally {
								// popBody only undoes a body buffer that initBody pushed.
								// doFinally runs whether or not the body threw.
								if(startResult!=Tag.EVAL_BODY_INCLUDE)
									 pc.popBody();
								__cfquery.doFinally();
							}
						}
						// A SKIP_PAGE result from doEndTag aborts the rest of the page.
						if(__cfquery.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
					finally {
						((lucee.runtime.PageContextImpl)pc).reuse(__cfquery);
					}
				}
				finally {
					pc.outputEnd();
				}
					pc.write("\r\n\t");
					// With no rows, the cache is stored as an empty string. The check chain later
					// treats that as a colony with no ships.
					if(Operator.compare( VariableUtilImpl.recordcount(pc ,pc.us().getCollection(KeyConstants._S)),(0D))==0) { 
						pc.write("\r\n\t\t");
						//setting variable: session.ship(url.CI)
						pc.setVariable("session.ship"+Caster.toString( pc.urlScope().get(keys[6])),"");
						pc.write("\r\n\t");
					}
					else { 
						pc.write("\r\n\t\t");
						// A single row stores its id as the entire list. It also copies type,
						// amount and power into session.ship<CI>_<id>_type, _amount and _power.
						if(Operator.compare( VariableUtilImpl.recordcount(pc ,pc.us().getCollection(KeyConstants._S)),(1D))==0) { 
							pc.write("\r\n\t\t\t");
							if(1!=0) { 
								//setting variable: session.ship(url.CI)
								pc.setVariable("session.ship"+Caster.toString( pc.urlScope().get(keys[6])),pc.get(pc.us().getCollection(KeyConstants._S),  KeyConstants._ID));
								//setting variable: session.ship(url.CI)_(ID)_type
								pc.setVariable((("session.ship"+Caster.toString( pc.urlScope().get(keys[6])))+"_"+Caster.toString( pc.get(pc.us().getCollection(KeyConstants._S),  KeyConstants._ID)))+"_type",pc.get(pc.us().getCollection(KeyConstants._S),  KeyConstants._TYPE));
								//setting variable: session.ship(url.CI)_(ID)_amount
								pc.setVariable((("session.ship"+Caster.toString( pc.urlScope().get(keys[6])))+"_"+Caster.toString( pc.get(pc.us().getCollection(KeyConstants._S),  KeyConstants._ID)))+"_amount",pc.get(pc.us().getCollection(KeyConstants._S),  keys[20]));
								//setting variable: session.ship(url.CI)_(ID)_power
								pc.setVariable((("session.ship"+Caster.toString( pc.urlScope().get(keys[6])))+"_"+Caster.toString( pc.get(pc.us().getCollection(KeyConstants._S),  KeyConstants._ID)))+"_power",pc.get(pc.us().getCollection(KeyConstants._S),  keys[21]));
							};
							pc.write("\r\n\t\t");
						}
						else { 
							pc.write("\r\n\t\t\t");
							//setting variable: variables.TempStruct
							pc.us().set(keys[22], StructNew.call(pc));					
							pc.write("\r\n\t\t\t");
							
							// Pushing the query onto the variables scope makes id, type, amount
							// and power resolve to the current row. finally restores the row
							// pointer, pops the query and releases the iterator even when a row
							// fails.
							lucee.runtime.type.Query rows=pc.getQuery(  "s");
							int pageId=pc.getId();
							int currentRow=rows.getCurrentrow(pageId);
							if(rows.getRecordcount()>0) {
								NumberIterator iterator =NumberIterator.load(1, rows.getRecordcount());
								pc.us().addQuery(rows);
								int row=0;
								try{ while(iterator.isValid(row+1)&&rows.go(iterator.current(),pageId)) {	
									row=iterator.current();
									pc.write("\r\n\t\t\t\t");
									if(1!=0) { 
										StructInsert.call(pc ,Caster.toStruct( pc.us().get(keys[22])),Caster.toString( pc.us().get(KeyConstants._ID)),pc.us().get(keys[21]));
										//setting variable: session.ship(url.CI)_(ID)_type
										pc.setVariable((("session.ship"+Caster.toString( pc.urlScope().get(keys[6])))+"_"+Caster.toString( pc.us().get(KeyConstants._ID)))+"_type",pc.us().get(KeyConstants._TYPE));
										//setting variable: session.ship(url.CI)_(ID)_amount
										pc.setVariable((("session.ship"+Caster.toString( pc.urlScope().get(keys[6])))+"_"+Caster.toString( pc.us().get(KeyConstants._ID)))+"_amount",pc.us().get(keys[20]));
										//setting variable: session.ship(url.CI)_(ID)_power
										pc.setVariable((("session.ship"+Caster.toString( pc.urlScope().get(keys[6])))+"_"+Caster.toString( pc.us().get(KeyConstants._ID)))+"_power",pc.us().get(keys[21]));
									};
									pc.write("\r\n\t\t\t");
								}
								} finally {rows.go(currentRow,pageId);pc.us().removeQuery();NumberIterator.release(iterator);}
							}
							pc.write("\r\n\t\t\t");
							//setting variable: session.ship(url.CI), ship ids sorted by power
							pc.setVariable("session.ship"+Caster.toString( pc.urlScope().get(keys[6])),ArrayToList.call(pc ,StructSort.call(pc ,Caster.toStruct( pc.us().get(keys[22])),"numeric","desc")));
							pc.write("\r\n\t\t");
						};
						pc.write("\r\n\t");
					};
					pc.write("\r\n");
				};
				pc.write("\r\n\r\n\r\n\r\n");
				// Only one message survives, because each check runs only when the ones before it
				// passed. The order is: CI not positive, CI outside COL_L, empty cache, colony
				// limit, no colonies or planets, and finally credit.
				if(Operator.compare( pc.urlScope().get(keys[6]),(0D))<=0) { 
					pc.write("\r\n\t");
					//setting variable: variables.ErrorMsg
					pc.us().set(keys[5], 
					Evaluate.call(pc , new Object[]{"application.langd799_"+Caster.toString(pc.us().get(keys[9]))}));					
					pc.write("\r\n\t\r\n");
				}
				else { 
					// CI is positive here, so a value outside COL_L gets the text with the
					// mi_fleet link.
					if(Operator.compare( ListFind.call(pc ,Caster.toString( pc.sessionScope().get(keys[8])),Caster.toString( pc.urlScope().get(keys[6]))),(0D))==0) { 
						pc.write("\r\n\t");
						//setting variable: variables.ErrorMsg
						pc.us().set(keys[5], 
						Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1663_"+Caster.toString(pc.us().get(keys[9]))})) 
						+ "<br><a href="+Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f=mi_fleet>"
						+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1654_"+Caster.toString(pc.us().get(keys[9]))}))
						+ "</a> "+Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1655_"+Caster.toString(pc.us().get(keys[9]))}))+"");
						
						pc.write("\r\n\t\r\n");
					}
					else { 
						// An empty cache, as stored when the query found nothing, gives the
						// langd800 text.
						if(Operator.compare( Len.call(pc , Evaluate.call(pc , new Object[]{"session.ship"+Caster.toString( pc.urlScope().get(keys[6]))})),(0D))==0) { 
							pc.write("\r\n\t");
							//setting variable: variables.ErrorMsg
							pc.us().set(keys[5], 
							Evaluate.call(pc , new Object[]{"application.langd800_"+Caster.toString(pc.us().get(keys[9]))}));					
							pc.write("\r\n\t\r\n");
						}
						else { 
							// Only on SERVER_TYPE GC is COLONYCOUNT compared with
							// application.s_getvalue_race_<RACE>_maxcolony. Having more colonies
							// than that blocks the form, and the message quotes the limit.
							if(Operator.compare( pc.applicationScope().get(keys[19]),"GC")==0&&Operator.compare( pc.sessionScope().get(keys[23]),Evaluate.call(pc , new Object[]{"application.s_getvalue_race_"+Caster.toString(pc.sessionScope().get(keys[24]))+"_maxcolony"}))>0) { 
								pc.write("\r\n\t");
								//setting variable: variables.ErrorMsg
								pc.us().set(keys[5], 
								Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1664_"+Caster.toString(pc.us().get(keys[9]))})) 
								+ " "+Caster.toString( Evaluate.call(pc , new Object[]{"application.s_getvalue_race_"+Caster.toString(pc.sessionScope().get(keys[24]))+"_maxcolony"}))+" "+Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1665_"+Caster.toString(pc.us().get(keys[9]))}))+""
								);
								pc.write("\r\n\r\n");
							}
							else { 
								// A COLONYCOUNT or PLANETCOUNT of zero or less gives a message
								// linking to option_race.
								if(Operator.compare( pc.sessionScope().get(keys[23]),0D)<=0||Operator.compare( pc.sessionScope().get(keys[25]),0D)<=0) { 
									pc.write("\r\n\t");
									//setting variable: variables.ErrorMsg
									pc.us().set(keys[5], 
									Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1666_"+Caster.toString(pc.us().get(keys[9]))})) 
									+ " <a href="+Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f=option_race>"
									+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1667_"+Caster.toString(pc.us().get(keys[9]))}))
									+ "");
									
									pc.write("\r\n\t\r\n");
								}
								else { 
									// Credit below minus ten billion blocks attacking. Exactly
									// minus ten billion still passes, because the test is strict.
									if(Operator.compare( pc.sessionScope().get(keys[26]), -10000000000D)<0) { 
										pc.write("\r\n\t");
										//setting variable: variables.ErrorMsg
										pc.us().set(keys[5], 
										Caster.toString( Evaluate.call(pc , new Object[]{"application.langd802_"+Caster.toString(pc.us().get(keys[9]))})) 
										+ " <a href="+Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f=option_race>"
										+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1654_"+Caster.toString(pc.us().get(keys[9]))}))
										+ "</a> "+Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1668_"+Caster.toString(pc.us().get(keys[9]))}))+"");
										
										pc.write("\r\n\r\n");
									};
								};
							};
						};
					};
				};
				pc.write("\r\n");
				// Any text in ErrorMsg shows only the boxed message and skips the attack form.
				if(Operator.compare( Len.call(pc ,pc.us().get(keys[5])),(0D))!=0) { 
					pc.write("\r\n\t");
					pc.outputStart();
					try{
						pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td><font class=cw>"
						+ Caster.toString( pc.us().get(keys[5]))
						+ "</td></tr></table></td></tr></table>&nbsp;<br>");
					}
					finally {
						pc.outputEnd();
					};
					pc.write("\r\n");
				}
				else { 
					pc.write("\r\n\r\n\t");
					// UOSESSION is queried only when no variable of that name is defined yet.
					if(Operator.compare(ParameterExists.call(pc , "UOSESSION"),"NO" )==0) { 
						pc.write("\r\n\t\t");
						pc.outputStart();
						try{
							lucee.runtime.tag.Query __cfquery=(lucee.runtime.tag.Query) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_attack.cfm:113");
							try {
								__cfquery.hasBody(true);
								__cfquery.setDatasource(pc.us().get(keys[16]));
								__cfquery.setName("uosession");
								
								int startResult=__cfquery.doStartTag(); 
								if(startResult!=Tag.SKIP_BODY) {
									 pc.initBody(__cfquery,startResult);
						            try{ do {
									// Reads password2, tasklog and task2 from user_online for
									// USERID. A non-empty TASKLOG includes s_i_session.cfm.
									pc.write("select password2,tasklog,task2 from user_online where id=");
									pc.writePSQ( Caster.toString(pc.sessionScope().get(keys[17])));
							        
							    } while(__cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);}
									catch(Throwable t){__cfquery.doCatch(t);}
									finally {
										if(startResult!=Tag.EVAL_BODY_INCLUDE)
											 pc.popBody();
										__cfquery.doFinally();
									}
								}
								if(__cfquery.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
							finally {
								((lucee.runtime.PageContextImpl)pc).reuse(__cfquery);
							}
						}
						finally {
							pc.outputEnd();
						};
						pc.write("\r\n\t\t");
						if(Operator.compare(pc.get(pc.us().getCollection(keys[27]), keys[28]),"")!=0) { 
							pc.write("\r\n\t\t\t");
							pc.doInclude("s_i_session.cfm", false);
							pc.write("\r\n\t\t");
						};
						pc.write("\r\n\t");
					};
					pc.write("\r\n\t\r\n\t");
					// A non-empty TASKLOG replaces the form with a message. Its link goes to
					// mi_attack when the cache for CI exists and to mi_fleet otherwise, and the
					// box below shows it.
					if(Operator.compare(pc.get(pc.us().getCollection(keys[27]), keys[28]),"")!=0) { 
						pc.write("\r\n\t\t");
						if(IsDefined.call(pc ,"session.ship"+Caster.toString( pc.urlScope().get(keys[6])))) { 
							pc.write("\r\n\t\t\t");
							//setting variable: variables.ErrorMsg
							pc.us().set(keys[5], 
							Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1663_"+Caster.toString(pc.us().get(keys[9]))})) 
							+ "<br><a href="+Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f=mi_attack>"
							+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1654_"+Caster.toString(pc.us().get(keys[9]))}))
							+ "</a> "+Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1655_"+Caster.toString(pc.us().get(keys[9]))}))+"");
							
							pc.write("\r\n\t\t\t\r\n\t\t");
						}
						else { 
							pc.write("\r\n\t\t\t");
							//setting variable: variables.ErrorMsg
							pc.us().set(keys[5], 
							Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1663_"+Caster.toString(pc.us().get(keys[9]))})) 
							+ "<br><a href="+Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f=mi_fleet>"
							+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1654_"+Caster.toString(pc.us().get(keys[9]))}))
							+ "e</a> "+Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1655_"+Caster.toString(pc.us().get(keys[9]))}))+"");
							
							pc.write("\r\n\t\t\t\r\n\t\t");
						};
						pc.write("\r\n\t\t");
						if(Operator.compare( Len.call(pc ,pc.us().get(keys[5])),(0D))!=0) { 
							pc.outputStart();
							try{
								pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>"
								+ Caster.toString( pc.us().get(keys[5]))
								+ "</td></tr></table></td></tr></table>&nbsp;<br>");
							}
							finally {
								pc.outputEnd();
							};
						};
						pc.write("\r\n\t");
					}
					else { 
						pc.write("\r\n\t\t\r\n\t\t");
						if(Operator.compare( Len.call(pc ,pc.us().get(keys[5])),(0D))!=0) { 
							pc.outputStart();
							try{
								pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>"
								+ Caster.toString( pc.us().get(keys[5]))
								+ "</td></tr></table></td></tr></table>&nbsp;<br>");
							}
							finally {
								pc.outputEnd();
							};
						};
						pc.write("\r\n\t\t");
						pc.outputStart();
						try{
							pc.write(
							"\r\n"
							+ "<table cellspacing=0 cellpadding=0 width=85%><tr valign=top><td width=100%>"
							+ "\r\n\r\n"
							+ "<table cellspacing=0 cellpadding=0 border=0><tr><td>"
							+ "<table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>"
							+ "<tr class=tb0><td>&nbsp; <b>"
							+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1669_"+Caster.toString(pc.us().get(keys[9]))}))
							+ "</b> &nbsp; </td></tr></table></td></tr></table>"
							+ "<img src="+Caster.toString(pc.us().get(keys[4]))+"sp_.gif height=2><br>\t"
							+ "\r\n\r\n"
							+ "<table cellspacing=0 cellpadding=0 border=0 width=100%>"
							+ "<tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>"
							+ "\r\n"
							+ "<tr class=tb0 align=center>"
							+ "<Td class=fs width=1%>&nbsp;"
							+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1670_"+Caster.toString(pc.us().get(keys[9]))}))
							+ "&nbsp;</td><td class=fs width=1%>&nbsp;"
							+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1671_"+Caster.toString(pc.us().get(keys[9]))}))
							+ "&nbsp;</td><td class=fs>&nbsp;"
							+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1672_"+Caster.toString(pc.us().get(keys[9]))}))
							+ "&nbsp;</td><td class=fs colspan=2>&nbsp;"
							+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1673_"+Caster.toString(pc.us().get(keys[9]))}))
							+ "&nbsp;</td></tr>\r\n");
							//setting variable: variables.ShipPower
							pc.us().set(keys[29],  ConstantsDouble._0);					
							pc.write("\r\n");
							//setting variable: variables.StackNo
							pc.us().set(keys[30],  ConstantsDouble._0);					
							// first pass: total power of the stacks that can attack
							Object shipList= Evaluate.call(pc , new Object[]{"session.ship"+Caster.toString( pc.urlScope().get(keys[6]))});
							final Array ships = ListUtil.listToArrayRemoveEmpty(Caster.toString(shipList),",");
							int shipCount=ships.size();
							lucee.runtime.type.ref.VariableReference shipIdRef= lucee.runtime.interpreter.VariableInterpreter.getVariableReference(pc, "id");
							for(int i=1;i<=shipCount;i++){
								shipIdRef.set( pc,ships.getE(i));
								// Stacks whose ship class is 20 or more are skipped before
								// counting. The pass stops once StackNo reaches application
								// ATTACKSTACK, so only the strongest stacks add up. With
								// ATTACKSTACK 3 and powers 300, 120, 50 and 20, ShipPower is 470.
								if(Operator.compare( Evaluate.call(pc , new Object[]{"application.s_getvalue_ship_"+Caster.toString( Evaluate.call(pc , new Object[]{"session.ship"+Caster.toString( pc.urlScope().get(keys[6]))+"_"+Caster.toString( pc.us().get(KeyConstants._ID))+"_type"}))+"_class"}),(20D))>=0) continue;
								pc.write("\r\n\t");
								//setting variable: variables.StackNo
								pc.us().set(keys[30],Operator.plusRef( pc.us().get(keys[30]) ,  ConstantsDouble._1) );					
								pc.write("\r\n\t");
								//setting variable: variables.ShipPower
								pc.us().set(keys[29],Operator.plusRef( pc.us().get(keys[29]) , Evaluate.call(pc , new Object[]{"session.ship"+Caster.toString( pc.urlScope().get(keys[6]))+"_"+Caster.toString( pc.us().get(KeyConstants._ID))+"_power"})) );					
								pc.write("\r\n\t");
								// The test is equality and StackNo is at least 1 here. An
								// ATTACKSTACK of zero or below therefore never ends the loop, and
								// every eligible stack counts.
								if(Operator.compare( pc.us().get(keys[30]),pc.applicationScope().get(keys[31]))==0) { 
									break;
								};
								pc.write("\r\n");
							}
							;
							pc.write("\r\n");
							//setting variable: variables.StackNo
							pc.us().set(keys[30],  ConstantsDouble._0);					
							// second pass: one table row per stack
							Object rowList= Evaluate.call(pc , new Object[]{"session.ship"+Caster.toString( pc.urlScope().get(keys[6]))});
							final Array rowShips = ListUtil.listToArrayRemoveEmpty(Caster.toString(rowList),",");
							int rowCount=rowShips.size();
							lucee.runtime.type.ref.VariableReference rowIdRef= lucee.runtime.interpreter.VariableInterpreter.getVariableReference(pc, "id");
							for(int i=1;i<=rowCount;i++){
								rowIdRef.set( pc,rowShips.getE(i));
								pc.write("\r\n");
								if(1!=0) { 
									//setting variable: variables.Type
									pc.us().set(KeyConstants._TYPE ,Evaluate.call(pc , new Object[]{"session.ship"+Caster.toString( pc.urlScope().get(keys[6]))+"_"+Caster.toString( pc.us().get(KeyConstants._ID))+"_type"}));					
									//setting variable: variables.Amount
									pc.us().set(keys[20],Evaluate.call(pc , new Object[]{"session.ship"+Caster.toString( pc.urlScope().get(keys[6]))+"_"+Caster.toString( pc.us().get(KeyConstants._ID))+"_amount"}));					
									//setting variable: variables.Power
									pc.us().set(keys[21],Evaluate.call(pc , new Object[]{"session.ship"+Caster.toString( pc.urlScope().get(keys[6]))+"_"+Caster.toString( pc.us().get(KeyConstants._ID))+"_power"}));					
									//setting variable: variables.upkeep
									pc.us().set(keys[32],Operator.multiplyRef( Evaluate.call(pc , new Object[]{"application.s_getvalue_ship_"+Caster.toString(pc.us().get(KeyConstants._TYPE))+"_upkeep"}) ,  pc.us().get(keys[20]) ));					
								};
								pc.write("\r\n");
								// The same class-below-20 rule and the same ATTACKSTACK cutoff as
								// the first pass apply here. The rows therefore cover exactly the
								// stacks summed into ShipPower.
								if(Operator.compare( Evaluate.call(pc , new Object[]{"application.s_getvalue_ship_"+Caster.toString(pc.us().get(KeyConstants._TYPE))+"_class"}),(20D))<0) { 
									pc.write("\r\n"
									+ "<Tr class=tb1>"
									+ "\r\n"
									+ "<td class=fs nowrap>&nbsp;"
									+ Caster.toString( Evaluate.call(pc , new Object[]{"application.en_s_getvalue_ship_"+Caster.toString(pc.us().get(KeyConstants._TYPE))+"_name"}))
									+ "&nbsp;</td>"
									+ "\r\n"
									+ "<Td class=fs align=center nowrap>&nbsp;"
									+ Caster.toString( Evaluate.call(pc , new Object[]{"application.s_getvalue_ship_"+Caster.toString(pc.us().get(KeyConstants._TYPE))+"_classname"}))
									+ "&nbsp;</td>"
									+ "\r\n"
									+ "<td class=fs align=right nowrap>&nbsp;"
									+ Caster.toString( NumberFormat.call(pc , pc.us().get(keys[20]) , "_,_,_,_,_,_,_,_,_,_"))
									+ "&nbsp;</td>"
									+ "\r\n"
									+ "<Td class=fs align=right nowrap>&nbsp;"
									+ Caster.toString( NumberFormat.call(pc , pc.us().get(keys[21]) , "_,_,_,_,_,_,_,_,_,_"))
									+ "&nbsp;</td><td align=center nowrap width=1%>");
									// The share is Power divided by ShipPower times 100, with one
									// decimal; 120 of 470 gives 25.5 %. Both values must be
									// positive, so a zero total never reaches the division.
									if(Operator.compare( pc.us().get(keys[21]),(0D))>0&&Operator.compare( pc.us().get(keys[29]),(0D))>0) { 
										pc.write("&nbsp;<font class=fsg>"
										+ Caster.toString( 
										Trim.call(pc ,NumberFormat.call(pc ,Operator.multiplyRef( Operator.divRef( pc.us().get(keys[21]) ,  pc.us().get(keys[29]) ) , ConstantsDouble._100),"____._")))
										+ " %&nbsp;"
										);
									};
									pc.write("</td>"
									+ "</tr>"
									+ "\r\n");
									//setting variable: variables.Stackno
									pc.us().set(keys[30],Operator.plusRef( pc.us().get(keys[30]) , ConstantsDouble._1) );					
									if(Operator.compare( pc.us().get(keys[30]),pc.applicationScope().get(keys[31]))==0) { 
										break;
									};
									pc.write("\r\n");
								};
								pc.write("\r\n");
							}
							;
							pc.write("\r\n");
							// A StackNo of 0 means no row was written, so a no-ships message fills
							// the table before it closes.
							if(Operator.compare( pc.us().get(keys[30]),(0D))==0) { 
								pc.write(
								"\r\n"
								+ "<tr class=tb1><td colspan=99 align=center>&nbsp;<br>"
								+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1674_"+Caster.toString(pc.us().get(keys[9]))}))
								+ "<br>&nbsp;</td></tr>"
								+ "\r\n"
								+ "</table></td></tr></table>"
								+ "\r\n"
								+ "&nbsp;<br>"
								+ "\r\n");
							}
							else { 
								pc.write(
								"\r\n"
								+ "</table></td></tr></table>"
								+ "\r\n"
								+ "&nbsp;<br>"
								+ "\r\n");
							};
							// The right column names the colony the same way as the navigation
							// labels, using url.CI. It opens the form that posts to mi_attack2
							// with ci.
							pc.write(
							"\r\n\r\n"
							+ "</td><td><img src="+Caster.toString(pc.us().get(keys[4]))+"sp_.gif width=10></td><td>"
							+ "\r\n\r\n"
							+ "<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>"
							+ "<tr class=tb0><td>&nbsp; <b>"
							+ Caster.toString( 
							Evaluate.call(pc , new Object[]{"application.en_pop_planettype_"+Caster.toString( 
							Evaluate.call(pc , new Object[]{"session.col_"+Caster.toString(pc.urlScope().get(keys[6]))+"_type"}))+"_name"})) 
							+ " "+Caster.toString( 
							Right.call(pc ,UCase.call(pc ,FormatBaseN.call(pc ,Caster.toDoubleValue(pc.urlScope().get(keys[6])),(36D))),ConstantsDouble._2))+" "+Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1656_"+Caster.toString(pc.us().get(keys[9]))}))+"</b> &nbsp; </td></tr></table></td></tr></table>"
							+ "<img src="+Caster.toString(pc.us().get(keys[4]))+"sp_.gif height=2><br>\t"
							+ "\r\n\r\n"
							+ "<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>"
							+ "\r\n"
							+ "<tr class=tb1><form action="+Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f=mi_attack2&ci="+Caster.toString( pc.urlScope().get(keys[6]))+" method=post name=stepform>"
							+ "\r\n"
							+ "<td align=right nowrap valign=top><img src="+Caster.toString(pc.us().get(keys[4]))+"sp_.gif height=8><br>&nbsp;"
							+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1675_"+Caster.toString(pc.us().get(keys[9]))}))
							+ "&nbsp;</td>"
							+ "<td nowrap><img src="+Caster.toString(pc.us().get(keys[4]))+"sp_.gif height=5><br>"
							+ "&nbsp;<input type=text name=unic size=8 ");
							// url.UNIC and url.UID sit inside double-quoted values, so they pass
							// through escapeHtml. session.A_ID fills uid only when url.UID is
							// absent.
							if(ParameterExists.call(pc , "url.UNIC" )) { 
								pc.write("value=\""+escapeHtml(Caster.toString(pc.urlScope().get(keys[33])))+"\"");
							};
							pc.write(" maxlength=25> "
							+ "(<input type=text name=uid size=4 maxlength=16 ");
							if(ParameterExists.call(pc , "url.UID" )) { 
								pc.write("value=\""+escapeHtml(Caster.toString(pc.urlScope().get(keys[13])))+"\"");
							}
							else { 
								if(ParameterExists.call(pc , "session.A_ID" )) { 
									pc.write("value=\""+Caster.toString(pc.sessionScope().get(keys[34]))+"\"");
								};
							};
							// The body tag with onload puts focus on the unic field as soon as the
							// page loads.
							pc.write(
							" class=pic>)&nbsp;<body onload=\"document.stepform.unic.focus();\"></body><br><font class=fsg>&nbsp;"
							+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langd803_"+Caster.toString(pc.us().get(keys[9]))}))
							+ "</font><br><img src="+Caster.toString(pc.us().get(keys[4]))+"sp_.gif height=3><br>&nbsp;"
							+ "<a href=\""+Caster.toString(pc.us().get(keys[10]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[11]))+"f=rank2\"><img src="+Caster.toString(pc.us().get(keys[4]))+"b_arrowright.gif height=10> "
							+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1676_"+Caster.toString(pc.us().get(keys[9]))}))
							+ "</a><br><img src="+Caster.toString(pc.us().get(keys[4]))+"sp_.gif height=5></td></tr>"
							+ "\r\n"
							+ "<tr class=tb1><td align=right>&nbsp;"
							+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1677_"+Caster.toString(pc.us().get(keys[9]))}))
							+ "&nbsp;</td><td>&nbsp;5</td></tr>"
							+ "\r\n"
							+ "</table></td></tr></table>"
							+ "\r\n"
							+ "<img src="+Caster.toString(pc.us().get(keys[4]))+"sp_.gif height=5><br><div align=center><input type=submit value=\"  "
							+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langd804_"+Caster.toString(pc.us().get(keys[9]))}))
							+ "  \" ></div>"
							+ "\r\n"
							+ "<input type=hidden name=ci value="+Caster.toString( pc.urlScope().get(keys[6]))+">"
							+ "\r\n"
							+ "<input type=hidden name=ShipPower value="+Caster.toString( pc.us().get(keys[29]) )+"");
							pc.write("\r\n"
							+ "</form>"
							+ "\r\n"
							+ "</td></tr></table>"
							+ "\r\n\r\n"
							+ "\t");
						}
						finally {
							pc.outputEnd();
						};
						pc.write("\r\n\t");
					};
					pc.write("\r\n");
				};
			pc.write("\r\n\r\n");
			pc.outputStart();
			try{
				// The help box with links to the attacking, protection and rules articles is
				// written after both the message path and the form path.
				pc.write(
				"\r\n"
				+ "<br><br>"
				+ "\r\n"
				+ "<table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>"
				+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1678_"+Caster.toString(pc.us().get(keys[9]))}))
				+ "</font><br>"
				+ "\r\n"
				+ "<a href=/wiki/?/v/Attacking target=_blank><img src="+Caster.toString(pc.us().get(keys[4]))+"b_arrowright.gif> "
				+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1679_"+Caster.toString(pc.us().get(keys[9]))}))
				+ "</a><br>"
				+ "\r\n"
				+ "<a href=/wiki/?/v/Protection target=_blank><img src="+Caster.toString(pc.us().get(keys[4]))+"b_arrowright.gif> "
				+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1680_"+Caster.toString(pc.us().get(keys[9]))}))
				+ "</a><br>"
				+ "\r\n"
				+ "<a href=/wiki/?/v/Attacking_rules target=_blank><img src="+Caster.toString(pc.us().get(keys[4]))+"b_arrowright.gif> " 
				+ Caster.toString( Evaluate.call(pc , new Object[]{"application.langc1681_"+Caster.toString(pc.us().get(keys[9]))}))
				+ "</a>"
				+ "\r\n"
				+ "</td></tr></table>"
				+ "\r\n");
			}
			finally {
				pc.outputEnd();
			};
			// Returns null, because all output has already gone through pc.write.
			return null;
	}

	// escapes a value written inside a quoted HTML attribute
	private static String escapeHtml(String value) {
		// & is replaced first, so the entities added by the later replacements are not escaped
		// twice. For example, a"<b becomes a&quot;&lt;b.
		return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// escapes a value written inside an unquoted HTML attribute or a script string; the & of the page's own token stays
	private static String escapeAttr(String value) {
		// Inside an unquoted attribute, whitespace would end the value, so each whitespace
		// character becomes &#32;. None of the entities added earlier contain a later target
		// character, so nothing is escaped twice. For example, a b'c becomes a&#32;b&#39;c.
		return value.replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("`", "&#96;").replace("\\", "&#92;").replaceAll("\\s", "&#32;");
	}



	/**
	 * No functions are declared, so any index yields null.
	 */
	@Override
	public Object udfCall(PageContext pc, lucee.runtime.type.UDF udf, int udfIndex) throws Throwable {
		return null;
	}



	/**
	 * Does nothing for any thread index.
	 */
	@Override
	public void threadCall(PageContext pc, int threadIndex) throws Throwable {
		
	}



	/**
	 * Returns the caller's default unchanged for any function and argument.
	 */
	@Override
	public Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
		return defaultValue;
	}
	/**
	 * The order here defines every keys[n] used in call. Inserting an entry shifts all later
	 * indexes, so new names must go at the end. Each name is interned as an upper-case key.
	 */
	private final void initKeys(){
		this.keys=new Collection.Key[]{
			KeyImpl.intern("PLAYMUSIC")
			,KeyImpl.intern("BGMUSICL"),
			KeyImpl.intern("BGMUSIC"),
			KeyImpl.intern("MUSICFLAG"),
			KeyImpl.intern("IDIR"),
			KeyImpl.intern("ERRORMSG"),
			KeyImpl.intern("CI"),
			KeyImpl.intern("COL_C"),
			KeyImpl.intern("COL_L"),
			KeyImpl.intern("XW"),
			KeyImpl.intern("FRF"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("FRB1"),
			KeyImpl.intern("UID"),
			KeyImpl.intern("MENULVL"),
			KeyImpl.intern("EN_OUTPOST_NAME"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("SERVER"),
			KeyImpl.intern("SERVER_TYPE"),
			KeyImpl.intern("AMOUNT"),
			KeyImpl.intern("POWER"),
			KeyImpl.intern("TEMPSTRUCT"),
			KeyImpl.intern("COLONYCOUNT"),
			KeyImpl.intern("RACE"),
			KeyImpl.intern("PLANETCOUNT"),
			KeyImpl.intern("CREDIT"),
			KeyImpl.intern("UOSESSION"),
			KeyImpl.intern("TASKLOG"),
			KeyImpl.intern("SHIPPOWER"),
			KeyImpl.intern("STACKNO"),
			KeyImpl.intern("ATTACKSTACK"),
			KeyImpl.intern("UPKEEP"),
			KeyImpl.intern("UNIC"),
			KeyImpl.intern("A_ID")
		};
	}
}
