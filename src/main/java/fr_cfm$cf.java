/*
 * Renders the page that sits between login and the game screen. Under a read-only named lock it
 * copies an application start flag into a page variable, and the rest of the page runs only when
 * that copy exists. It then defaults three client settings, derives the image directory into
 * variables.IDIR, and ends the session when the application holds a logout code that differs from
 * the session's code. Without a session user it writes a redirect to the timeout screen. With a
 * user it loads credit, planets lost and food from the datasource, records screen width and sound
 * settings, and picks a start view in url.B1. It then writes a redirect to i.cfm, a loading page
 * that moves on to fr_game1024.cfm after five seconds, or the timeout redirect; every scope lookup
 * goes through the keys array, whose positions must match initKeys.
 */
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.struct.StructClear;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class fr_cfm$cf extends PageImpl {
	/**
	 * The constructor sets this to an empty array; getImportDefintions builds its own new empty
	 * array and does not read this field.
	 */
	private final ImportDefintion[] imports;
	
	/**
	 * Interned keys addressed by position throughout call: keys[n] there is entry n of the list
	 * built in initKeys, so reordering that list silently changes which variable each lookup
	 * reads.
	 */
	private Collection.Key[] keys;
	
	private CIPage[] subs;
	
	/**
	 * initKeys must run before anything else because call reads keys. The empty udfs array means
	 * the page declares no functions, which is why the function hooks below have nothing to
	 * dispatch.
	 */
	public fr_cfm$cf(PageSource source) {
		initKeys();
		imports=new ImportDefintion[0];
		udfs=new UDFProperties[0];
		setPageSource(source);
	}
	
	@Override
	public final long getVersion(){
		return -3667992527742311643L;
	}
	
	@Override
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	
	@Override
	public final long getSourceLastModified() {
		return 1588129870421L;
	}
	
	@Override
	public final long getSourceLength(){
		return 6954L;
	}
	
	@Override
	public final long getCompileTime() {
		return 1588129872542L;
	}
	
	@Override
	public final int getHash() {
		return -217797431;
	}
	
	// URL-encodes a value that is placed into a generated query string
	private static String urlValue(Object value) throws PageException, UnsupportedEncodingException {
		// Caster.toString turns numbers and strings into text first, then URLEncoder applies form
		// encoding with UTF-8. For example "fed detail" becomes "fed+detail" and "a&b" becomes
		// "a%26b", so a value cannot start a new parameter in the generated query string.
		return URLEncoder.encode(Caster.toString(value), "UTF-8");
	}
	
	/**
	 * Runs once per request, writes the whole response through pageContext and returns null. The
	 * many whitespace writes between statements reproduce the page's literal line breaks and tabs.
	 */
	@Override
	public final java.lang.Object call(PageContext pageContext) throws Throwable{
		// <cflock>
		{
			// Borrows a pooled cflock tag. The outer finally hands it back through reuse even when
			// a step throws, so every use is matched by a reuse.
			final Lock __cflock = (Lock)((PageContextImpl)pageContext).use(
				"lucee.runtime.tag.Lock",
				"cflock",
				0,
				"/var/www/html/ucc/fr.cfm:1"
			);
			try{
				// The lock name is application.APPLICATIONNAME followed by "_s_loadvar", so an
				// application named "game" locks "game_s_loadvar" and all its requests share one
				// lock. A read-only lock with a two-second timeout lets readers run together while
				// keeping out an exclusive lock of the same name.
				__cflock.setName(Caster.toString(pageContext.applicationScope().get(keys[0])).concat("_s_loadvar"));
				__cflock.setType("ReadOnly");
				__cflock.setTimeout("2");
				__cflock.setId("64553");
				// Follows the tag protocol: doStartTag decides whether the body runs, doAfterBody
				// may repeat it, doCatch and doFinally handle errors, and a SKIP_PAGE from
				// doEndTag is turned into a page-scope Abort.
				int __cflock_eval=__cflock.doStartTag();
				if(__cflock_eval!=Tag.SKIP_BODY){
					// popBody runs only when the start result was not EVAL_BODY_INCLUDE, the case
					// in which initBody set up a separate body buffer, so the writer stack stays
					// balanced.
					pageContext.initBody(__cflock,__cflock_eval);
					try{
						do{
							pageContext.write("\r\n\t");
							// Copies application.SERVERSTARTFLAG into
							// variables.TEMP_SERVERSTARTFLAG only when both it and
							// NICEHIT_0_TESTHIT_DATETIME exist. That copy is the sole gate for
							// everything after the lock, so if either is missing the response is
							// only whitespace.
							if(
								ParameterExists.call(pageContext,"application.SERVERSTARTFLAG")
								&&
								ParameterExists.call(pageContext,"application.NICEHIT_0_TESTHIT_DATETIME")
							)
							{
								pageContext.us().set(keys[1], pageContext.applicationScope().get(keys[2]));
							}
							pageContext.write("\r\n");
						}
						while(__cflock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable __cflock_exp){
						__cflock.doCatch(__cflock_exp);
					}
					finally{
						if(__cflock_eval!=Tag.EVAL_BODY_INCLUDE)
							pageContext.popBody();
						__cflock.doFinally();
					}
				}
				if(__cflock.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
			finally{
				((PageContextImpl)pageContext).reuse(__cflock);
			}
		}
		// </cflock>
		
		pageContext.write("\r\n\r\n");
		
		// Everything from here to the end depends on the variable copied under the lock, and that
		// lock has already been released.
		if(ParameterExists.call(pageContext,"TEMP_SERVERSTARTFLAG"))
		{
			pageContext.write("\r\n\r\n\r\n");
			
			// default client settings
			Object language=VariableInterpreter.getVariableEL(pageContext,"client.language",NullSupportHelper.NULL(pageContext));
			// Works like cfparam: a missing client.language becomes "1", and the flag tells
			// subparam that the default was used. The same default-then-subparam step repeats for
			// downloadflag with "0" and for ochat with "1".
			boolean languageDefaulted=false;
			if(NullSupportHelper.NULL(pageContext)==language){
				language="1";
				languageDefaulted=true;
			}
			((PageContextImpl)pageContext).subparam(
				"any",
				"client.language",
				language,
				Double.NaN,
				Double.NaN,
				null,
				-1,
				languageDefaulted
			);
			pageContext.write("\r\n");
			
			Object downloadFlag=VariableInterpreter.getVariableEL(pageContext,"client.downloadflag",NullSupportHelper.NULL(pageContext));
			boolean downloadFlagDefaulted=false;
			if(NullSupportHelper.NULL(pageContext)==downloadFlag){
				downloadFlag="0";
				downloadFlagDefaulted=true;
			}
			((PageContextImpl)pageContext).subparam(
				"any",
				"client.downloadflag",
				downloadFlag,
				Double.NaN,
				Double.NaN,
				null,
				-1,
				downloadFlagDefaulted
			);
			pageContext.write("\r\n");
			
			Object onlineChat=VariableInterpreter.getVariableEL(pageContext,"client.ochat",NullSupportHelper.NULL(pageContext));
			boolean onlineChatDefaulted=false;
			if(NullSupportHelper.NULL(pageContext)==onlineChat){
				onlineChat="1";
				onlineChatDefaulted=true;
			}
			((PageContextImpl)pageContext).subparam(
				"any",
				"client.ochat",
				onlineChat,
				Double.NaN,
				Double.NaN,
				null,
				-1,
				onlineChatDefaulted
			);
			pageContext.write("\r\n");
			
			// variables.XW takes client.LANGUAGE, which the param step above has just defaulted if
			// it was absent.
			pageContext.us().set(keys[3], pageContext.clientScope().get(keys[4]));
			pageContext.write("\r\n");
			
			// Derives variables.IDIR, the prefix of every stylesheet and image URL written later.
			// If client.IMAGELOC equals application.S_GC__IMAGESLOW, IDIR is GTM plus that value;
			// another IMAGELOC is used alone; with no IMAGELOC it is GTM plus S_GC__IMAGESLOW. For
			// example, GTM "/g/" with a matching IMAGELOC "img/" gives "/g/img/".
			if(ParameterExists.call(pageContext,"client.IMAGELOC")) {
				pageContext.write("\r\n\t");
				if(
					Operator.compare(
						pageContext.clientScope().get(keys[5]),
						pageContext.applicationScope().get(keys[6])
					)==0
				)
				{
					pageContext.write("\r\n\t\t");
					pageContext.us().set(
						keys[7],
						Caster.toString(pageContext.applicationScope().get(keys[8]))
							.concat(Caster.toString(pageContext.clientScope().get(keys[5])))
					);
					pageContext.write("\r\n\t");
				}
				else{
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[7], pageContext.clientScope().get(keys[5]));
					pageContext.write("\r\n\t");
				}
				pageContext.write("\r\n");
			}
			else{
				pageContext.write("\r\n\t");
				pageContext.us().set(
					keys[7],
					Caster.toString(pageContext.applicationScope().get(keys[8]))
						.concat(Caster.toString(pageContext.applicationScope().get(keys[6])))
				);
				pageContext.write("\r\n");
			}
			pageContext.write("\r\n\r\n\t");
			
			// a pending logout whose code differs from the session's code ends the session
			if(
				ParameterExists.call(pageContext,"session.USERID")
				&&
				(
					Caster.toBooleanValue(
						pageContext.getFunction(pageContext.applicationScope(),keys[9],new Object[]{
							Caster.toString(pageContext.sessionScope().get(keys[10])).concat("_LOGOUT")
						})
					)&&
					Caster.toBooleanValue(
						pageContext.getFunction(pageContext.sessionScope(),keys[9],new Object[]{
							Caster.toString(pageContext.sessionScope().get(keys[10])).concat("_CODE")
						})
					)
				)
				&&
				Operator.compare(
					pageContext.sessionScope().get(KeyImpl.init(
						Caster.toString(pageContext.sessionScope().get(keys[10])).concat("_CODE")
					)),
					pageContext.applicationScope().get(KeyImpl.init(
						Caster.toString(pageContext.sessionScope().get(keys[10])).concat("_LOGOUT")
					))
				)!=0
			)
			{
				// For user 42 the keys are application "42_LOGOUT" and session "42_CODE". The
				// logout entry is deleted first and then the whole session is cleared, so
				// session.USERID disappears and the next check writes the timeout redirect on this
				// same request.
				pageContext.write("\r\n\t    ");
				StructDelete.call(
					pageContext,
					Caster.toStruct(
						pageContext.applicationScope()
					),
					Caster.toString(pageContext.sessionScope().get(keys[10])).concat("_LOGOUT")
				);
				pageContext.write("\r\n\t    ");
				StructClear.call(pageContext,Caster.toStruct(
						pageContext.sessionScope()
					));
				pageContext.write("\r\n\t");
			}
			
			pageContext.write("\r\n");
			
			// With no logged-in user, writes a page that sends the top frame to i.cfm?p=timeout
			// through document.write, through an immediate assignment, and again through a 5000 ms
			// retry.
			if(!ParameterExists.call(pageContext,"session.USERID")) {
				pageContext.write("\r\n\t");
				pageContext.outputStart();
				try{
					// The stylesheet URL is IDIR + "i_style0", then "n" if the user agent contains
					// "Firefox" or "Gecko", then ".css". So a Firefox agent gets i_style0n.css and
					// others get i_style0.css; the same choice is repeated before every later
					// page.
					pageContext.write("<link rel=\"stylesheet\" href=\"");
					pageContext.write(Caster.toString(pageContext.us().get(keys[7])));
					pageContext.write("i_style0");
					if(
						Operator.ct(pageContext.cgiScope().get(keys[11]),"Firefox")
						||
						Operator.ct(pageContext.cgiScope().get(keys[11]),"Gecko")
					)
					{
						pageContext.write("n");
					}
					pageContext.write(".css\"><script>document.write('<body onload=\"xtop.document.location='+unescape('%27')+'i.cfm?r' + Math.round(Math.random() * 1000000) + '&p=timeout'+unescape('%27')+';\" bgcolor=black></body>'); top.document.location='i.cfm?p=timeout';setTimeout('top.document.location=\"i.cfm?p=timeout\"',5000); </script>");
				}
				finally{
					pageContext.outputEnd();
				}
				pageContext.write("\r\n");
			}
			else{
				pageContext.write("\r\n\r\n");
				
				// The condition compares 1 with 1 and is always true, so the database load runs
				// for every request with a logged-in user.
				if(Operator.compare(1.0D,1.0D)==0) {
					pageContext.write("\r\n\t");
					// variables.DS copies application.DS because the query tag below reads its
					// datasource from the variables scope.
					pageContext.us().set(keys[12], pageContext.applicationScope().get(keys[12]));
					pageContext.write("\r\n\t");
					pageContext.outputStart();
					try{
						// <cfquery>
						{
							// Uses the same borrow-and-reuse protocol as the lock. The body text
							// becomes the SQL, and the result is stored under the name userc,
							// which is read back below as variables.USERC.
							final Query __cfquery = (Query)((PageContextImpl)pageContext).use(
								"lucee.runtime.tag.Query",
								"cfquery",
								0,
								"/var/www/html/ucc/fr.cfm:34"
							);
							try{
								__cfquery.hasBody(true);
								__cfquery.setDatasource(pageContext.us().get(keys[12]));
								__cfquery.setName("userc");
								int __cfquery_eval=__cfquery.doStartTag();
								if(__cfquery_eval!=Tag.SKIP_BODY){
									pageContext.initBody(__cfquery,__cfquery_eval);
									try{
										do{
											pageContext.write("select credit,planetlost,food from `user` where id=");
											pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[13])));
										}
										while(__cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable __cfquery_exp){
										__cfquery.doCatch(__cfquery_exp);
									}
									finally{
										if(__cfquery_eval!=Tag.EVAL_BODY_INCLUDE)
											pageContext.popBody();
										__cfquery.doFinally();
									}
								}
								if(__cfquery.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
							finally{
								((PageContextImpl)pageContext).reuse(__cfquery);
							}
						}
						// </cfquery>
					}
					finally{
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t");
					// pageContext.get on the query and a column name reads that column from the
					// current row, which is the first row of the fresh result; session.planetlost
					// is refreshed this way on every request.
					pageContext.sessionScope().set(keys[14], pageContext.get(pageContext.us().getCollection(keys[15]), keys[14]));
					pageContext.write("\r\n\r\n\t");
					
					// A pending marker such as application "Ref42" for user 42 also copies credit
					// and food into the session and is then deleted. So those two values refresh
					// once per marker, while planetlost refreshes on every request.
					if(
						Caster.toBooleanValue(
							pageContext.getFunction(
								pageContext.applicationScope(),
								keys[9],
								new Object[]{
									"Ref".concat(Caster.toString(pageContext.sessionScope().get(keys[10])))
								}
							)
						)
					)
					{
						pageContext.write("\r\n\t\t");
						pageContext.sessionScope().set(keys[16], pageContext.get(pageContext.us().getCollection(keys[15]), keys[16]));
						pageContext.write("\r\n\t\t");
						pageContext.sessionScope().set(keys[17], pageContext.get(pageContext.us().getCollection(keys[15]), keys[17]));
						pageContext.write("\r\n\t\t");
						StructDelete.call(
							pageContext,
							Caster.toStruct(
								pageContext.applicationScope()
							),
							"Ref".concat(Caster.toString(pageContext.sessionScope().get(keys[10])))
						);
						pageContext.write("\r\n\t");
					}
					pageContext.write("\r\n");
				}
				
				pageContext.write("\r\n\r\n\t");
				
				// The condition is constant-true, so the block always runs.
				if(1!=0) {
					// screen resolution
					if(ParameterExists.call(pageContext,"url.RES2"))
					{
						// url.RES2 is bucketed into client.SCREEN: 0 stays 0, values below 1024
						// become 800, and anything else becomes 1024. So 900 gives 800 and 1280
						// gives 1024. form.RES2, by contrast, is stored as sent, without
						// bucketing.
						if(
							Operator.compare(
								pageContext.urlScope().get(keys[18]),
								0.0D
							)==0
						)
						{
							pageContext.clientScope().set(keys[19], ConstantsDouble._0);
						}
						else if(
							Operator.compare(
								pageContext.urlScope().get(keys[18]),
								1024.0D
							)<0
						)
						{
							pageContext.clientScope().set(keys[19], Caster.toDouble(800.0D));
						}
						else{
							pageContext.clientScope().set(keys[19], Caster.toDouble(1024.0D));
						}
					}
					else if(ParameterExists.call(pageContext,"form.RES2"))
					{
						pageContext.clientScope().set(keys[19], pageContext.formScope().get(keys[18]));
					}
					
					// The existence flag is compared with "NO", which CFML reads as false, so this
					// matches when client.SCREEN does not exist and then sets it to 1024.
					if(
						Operator.compare(
							ParameterExists.call(pageContext,"client.SCREEN"),
							"NO"
						)==0
					) {
						pageContext.clientScope().set(keys[19], Caster.toDouble(1024.0D));
					}
					
					// A screen of 0 gives session.PR1 a link to i.cfm; any other value gives a
					// link to f.cfm in frame b1. Both strings hold the fragments ' +
					// Math.round(...) + ', so they only form a link when placed inside a
					// single-quoted script string.
					if(
						Operator.compare(
							pageContext.clientScope().get(keys[19]),
							0.0D
						)==0
					)
					{
						pageContext.sessionScope().set(keys[20], " class=res><a href=i.cfm?r' + Math.round(Math.random() * 1000000) + '&f=sc_event>");
					}
					else{
						pageContext.sessionScope().set(keys[20], " class=res><a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=sc_event target=b1>");
						
						// A missing client.DOWNLOADFLAG is set to 0. A flag of 1 sets
						// session.BGMUSIC to 1 and session.BGMUSICL to one hour before now.
						if(
							Operator.compare(
								ParameterExists.call(pageContext,"client.DOWNLOADFLAG"),
								"NO"
							)==0
						) {
							pageContext.clientScope().set(keys[21], ConstantsDouble._0);
						}
						
						if(
							Operator.compare(
								pageContext.clientScope().get(keys[21]),
								1.0D
							)==0
						) {
							pageContext.sessionScope().set(keys[22], ConstantsDouble._1);
							pageContext.sessionScope().set(keys[23], DateAdd.call(pageContext,"h",-1.0D,Now.call(pageContext)));
						}
					}
					
					// choose the start page
					if(
						Operator.compare(
							ParameterExists.call(pageContext,"url.B1"),
							"no"
						)==0
						&&
						Operator.compare(
							ParameterExists.call(pageContext,"url.B2"),
							"no"
						)==0
					) {
						// When url.B1 and url.B2 are both absent, the start view is written into
						// url.B1. It is "fed_detail" when session.MENULVL is at least 12 and
						// session.FED is not empty, and "quest" otherwise. An explicit url.B1 of
						// "NO" becomes "fed_detail" only under that same condition, and because
						// url.B1 then exists, the pages below carry it.
						if(
							Operator.compare(
								pageContext.sessionScope().get(keys[24]),
								12.0D
							)>=0
							&&
							Operator.compare(
								pageContext.sessionScope().get(keys[25]),
								""
							)!=0
						) {
							pageContext.urlScope().set(keys[26], "fed_detail");
						}
						else{
							pageContext.urlScope().set(keys[26], "quest");
						}
					}
					else if(
						Operator.compare(
							pageContext.urlScope().get(keys[26]),
							"NO"
						)==0
						&&
						(
							Operator.compare(
								pageContext.sessionScope().get(keys[24]),
								12.0D
							)>=0
							&&
							Operator.compare(
								pageContext.sessionScope().get(keys[25]),
								""
							)!=0
						)
					) {
						pageContext.urlScope().set(keys[26], "fed_detail");
					}
				}
				
				pageContext.write("\r\n");
				
				// IDIR is derived again by the same three rules as above, just before this branch
				// writes its pages.
				if(ParameterExists.call(pageContext,"client.IMAGELOC"))
				{
					pageContext.write("\r\n\t");
					if(
						Operator.compare(
							pageContext.clientScope().get(keys[5]),
							pageContext.applicationScope().get(keys[6])
						)==0
					)
					{
						pageContext.write("\r\n\t\t");
						pageContext.us().set(
							keys[7],
							Caster.toString(pageContext.applicationScope().get(keys[8]))
								.concat(Caster.toString(pageContext.clientScope().get(keys[5])))
						);
						pageContext.write("\r\n\t");
					}
					else{
						pageContext.write("\r\n\t\t");
						pageContext.us().set(keys[7], pageContext.clientScope().get(keys[5]));
						pageContext.write("\r\n\t");
					}
					pageContext.write("\r\n");
				}
				else{
					pageContext.write("\r\n\t");
					pageContext.us().set(
						keys[7],
						Caster.toString(pageContext.applicationScope().get(keys[8]))
							.concat(Caster.toString(pageContext.applicationScope().get(keys[6])))
					);
					pageContext.write("\r\n");
				}
				pageContext.write("\r\n\r\n\t");
				
				// The screen-0 path writes a page that sends the top frame to i.cfm. It appends
				// "&f=" with the URL-encoded url.B1, url.B2 and url.F values when present. The
				// same suffix is written three times, for the onload, immediate and 5000 ms
				// redirects, so a change must be made in all three places.
				if(
					ParameterExists.call(pageContext,"client.SCREEN")
					&&
					Operator.compare(
						pageContext.clientScope().get(keys[19]),
						0.0D
					)==0
				) {
					pageContext.write("\r\n\t\t");
					pageContext.clientScope().set(keys[19], ConstantsDouble._0);
					pageContext.write("\r\n\t\t");
					pageContext.outputStart();
					try{
						pageContext.write("\r\n<link rel=\"stylesheet\" href=\"");
						pageContext.write(Caster.toString(pageContext.us().get(keys[7])));
						pageContext.write("i_style0");
						if(
							Operator.ct(pageContext.cgiScope().get(keys[11]),"Firefox")
							||
							Operator.ct(pageContext.cgiScope().get(keys[11]),"Gecko")
						)
						{
							pageContext.write("n");
						}
						pageContext.write(".css\">\r\n<script>\r\ndocument.write('<body bgcolor=black onload=top.document.location='+unescape('%27')+'i.cfm?r' + Math.round(Math.random() * 1000000) + '&");
						
						if(ParameterExists.call(pageContext,"url.B1")) {
							pageContext.write("&f=");
							pageContext.write(urlValue(pageContext.urlScope().get(keys[26])));
						}
						if(ParameterExists.call(pageContext,"url.B2")) {
							pageContext.write("&f=");
							pageContext.write(urlValue(pageContext.urlScope().get(keys[27])));
						}
						if(ParameterExists.call(pageContext,"url.F")) {
							pageContext.write("&f=");
							pageContext.write(urlValue(pageContext.urlScope().get(KeyConstants._F)));
						}
						pageContext.write("'+unescape('%27')+';></body>');\r\n\r\ntop.document.location='i.cfm?r' + Math.round(Math.random() * 1000000) + '&");
						
						if(ParameterExists.call(pageContext,"url.B1")) {
							pageContext.write("&f=");
							pageContext.write(urlValue(pageContext.urlScope().get(keys[26])));
						}
						if(ParameterExists.call(pageContext,"url.B2")) {
							pageContext.write("&f=");
							pageContext.write(urlValue(pageContext.urlScope().get(keys[27])));
						}
						if(ParameterExists.call(pageContext,"url.F")) {
							pageContext.write("&f=");
							pageContext.write(urlValue(pageContext.urlScope().get(KeyConstants._F)));
						}
						pageContext.write("';\r\n\r\nsetTimeout(\"top.document.location='i.cfm?r' + Math.round(Math.random() * 1000000) + '&");
						
						if(ParameterExists.call(pageContext,"url.B1")) {
							pageContext.write("&f=");
							pageContext.write(urlValue(pageContext.urlScope().get(keys[26])));
						}
						if(ParameterExists.call(pageContext,"url.B2")) {
							pageContext.write("&f=");
							pageContext.write(urlValue(pageContext.urlScope().get(keys[27])));
						}
						if(ParameterExists.call(pageContext,"url.F")) {
							pageContext.write("&f=");
							pageContext.write(urlValue(pageContext.urlScope().get(KeyConstants._F)));
						}
						pageContext.write("'\",5000);</script>\r\n\t\t");
					}
					finally{
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t");
				}
				else{
					pageContext.write("\r\n\t");
					
					// A logged-in user with session.BGPIC gets the loading page; anyone else gets
					// the timeout redirect.
					if(
						ParameterExists.call(pageContext,"session.USERID")
						&&
						ParameterExists.call(pageContext,"session.BGPIC")
					) {
						pageContext.write("\r\n\t\t");
						
						if(1!=0) {
							if(ParameterExists.call(pageContext,"url.MSG")) {
								// url.MSG is HTML-escaped before it is stored in
								// variables.ERRORMSG, because the message box below writes that
								// variable into the page as it stands.
								pageContext.us().set(keys[28], HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(keys[29]))));
							}
							else{
								// Without url.MSG, a user agent containing neither "Firefox" nor
								// "Mozilla" gets a freeze warning; a chat switch below can
								// overwrite it.
								if(
									Operator.nct(pageContext.cgiScope().get(keys[11]),"Firefox")
									&&
									Operator.nct(pageContext.cgiScope().get(keys[11]),"Mozilla")
								) {
									pageContext.us().set(keys[28], "Internet Explorer and some browsers may freeze or lag for few seconds while the game loads");
								}
								
								// switch the online chat on or off
								if(
									(
										ParameterExists.call(pageContext,"url.OCHAT")
										&&
										Operator.compare(
											ParameterExists.call(pageContext,"url.SCREEN"),
											"NO"
										)==0
									)
									&&
									(
										Operator.compare(
											pageContext.urlScope().get(keys[30]),
											"1"
										)==0
										||
										Operator.compare(
											pageContext.urlScope().get(keys[30]),
											"0"
										)==0
									)
								) {
									// Only "1" or "0" reach client.OCHAT, and only when url.OCHAT
									// is present and url.SCREEN is absent. The value chosen picks
									// which reload message is shown.
									pageContext.clientScope().set(keys[30], pageContext.urlScope().get(keys[30]));
									if(
										Operator.compare(
											pageContext.urlScope().get(keys[30]),
											0.0D
										)==0
									)
									{
										pageContext.us().set(keys[28], "You have disabled the online chat<br>Reloading the game...");
									}
									else{
										pageContext.us().set(keys[28], "You have enabled the online chat<br>Reloading the game...");
									}
								}
							}
						}
						
						pageContext.write("\r\n\t\t");
						pageContext.outputStart();
						try{
							pageContext.write("<link rel=\"stylesheet\" href=\"");
							pageContext.write(Caster.toString(pageContext.us().get(keys[7])));
							pageContext.write("i_style0");
							if(
								Operator.ct(pageContext.cgiScope().get(keys[11]),"Firefox")
								||
								Operator.ct(pageContext.cgiScope().get(keys[11]),"Gecko")
							)
							{
								pageContext.write("n");
							}
							pageContext.write(".css\"><body bgcolor=black topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0><table width=1000 height=700><tr><td align=center valign=center>\r\n\r\n");
							
							// The message box is written only when variables.ERRORMSG exists and
							// its length is above zero.
							if(
								ParameterExists.call(pageContext,"ERRORMSG")
								&&
								Operator.compare(
									Len.call(pageContext,pageContext.us().get(keys[28])),
									0.0D
								)>0
							) {
								pageContext.write("<table width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
								pageContext.write(Caster.toString(pageContext.us().get(keys[28])));
								pageContext.write("</td></tr></table></td></tr></table><br><Br>");
							}
							pageContext.write("\r\n<img src=");
							pageContext.write(Caster.toString(pageContext.us().get(keys[7])));
							// After 5000 ms the page moves to fr_game1024.cfm with ochat taken
							// from client.OCHAT. The URL-encoded url.B1 and url.B2 values follow
							// as b1 parameters, and the random r values defeat caching.
							pageContext.write("loading.gif></td></tr></table></body>\r\n<script>setTimeout('location.href=\"fr_game1024.cfm?r\" + Math.round(Math.random() * 1000000) + \"&ochat=");
							pageContext.write(Caster.toString(pageContext.clientScope().get(keys[30])));
							
							if(ParameterExists.call(pageContext,"url.B1")) {
								pageContext.write("&b1=");
								pageContext.write(urlValue(pageContext.urlScope().get(keys[26])));
							}
							if(ParameterExists.call(pageContext,"url.B2")) {
								pageContext.write("&b1=");
								pageContext.write(urlValue(pageContext.urlScope().get(keys[27])));
							}
							pageContext.write("&r\"+ Math.round(Math.random() * 1000000)',5000);</script>\r\n\t\t");
						}
						finally{
							pageContext.outputEnd();
						}
						pageContext.write("\r\n\t");
					}
					else{
						pageContext.write("\r\n\t\t");
						pageContext.outputStart();
						try{
							pageContext.write("<link rel=\"stylesheet\" href=\"");
							pageContext.write(Caster.toString(pageContext.us().get(keys[7])));
							pageContext.write("i_style0");
							if(
								Operator.ct(pageContext.cgiScope().get(keys[11]),"Firefox")
								||
								Operator.ct(pageContext.cgiScope().get(keys[11]),"Gecko")
							)
							{
								pageContext.write("n");
							}
							// Writes the same timeout redirect as the one for a request with no
							// session user.
							pageContext.write(".css\"><script>document.write('<body onload=\"top.document.location='+unescape('%27')+'i.cfm?r' + Math.round(Math.random() * 1000000) + '&p=timeout'+unescape('%27')+';\" bgcolor=black></body>'); top.document.location='i.cfm?p=timeout';setTimeout('top.document.location=\"i.cfm?p=timeout\"',5000); </script>");
						}
						finally{
							pageContext.outputEnd();
						}
						pageContext.write("\r\n\r\n\t");
					}
					pageContext.write("\r\n");
				}
				
				pageContext.write("\r\n\r\n");
			}
			
			pageContext.write("\r\n\r\n");
		}
		
		pageContext.write("\r\n");
		return null;
	}
	
	/**
	 * The page declares no functions or threads, so these hooks return null, do nothing, or hand
	 * back the default they are given.
	 */
	@Override
	public final java.lang.Object udfCall(PageContext pageContext,UDF udf, int index) throws java.lang.Throwable {
		return null;
	}
	
	@Override
	public final void threadCall(PageContext pageContext, int index) throws java.lang.Throwable {
	}
	
	@Override
	public final java.lang.Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, java.lang.Object defaultValue){
		return defaultValue;
	}
	
	/**
	 * The order here is the contract for call: each keys[n] there means the n-th entry here. For
	 * example, keys[7] is IDIR, keys[19] is SCREEN and keys[26] is B1.
	 */
	private final void initKeys(){
		keys=new Collection.Key[]{
			KeyImpl.intern("APPLICATIONNAME"),
			KeyImpl.intern("TEMP_SERVERSTARTFLAG"),
			KeyImpl.intern("SERVERSTARTFLAG"),
			KeyImpl.intern("XW"),
			KeyImpl.intern("LANGUAGE"),
			KeyImpl.intern("IMAGELOC"),
			KeyImpl.intern("S_GC__IMAGESLOW"),
			KeyImpl.intern("IDIR"),
			KeyImpl.intern("GTM"),
			KeyImpl.intern("KeyExists"),
			KeyImpl.intern("userid"),
			KeyImpl.intern("HTTP_USER_AGENT"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("planetlost"),
			KeyImpl.intern("USERC"),
			KeyImpl.intern("credit"),
			KeyImpl.intern("food"),
			KeyImpl.intern("RES2"),
			KeyImpl.intern("SCREEN"),
			KeyImpl.intern("PR1"),
			KeyImpl.intern("DOWNLOADFLAG"),
			KeyImpl.intern("BGMUSIC"),
			KeyImpl.intern("BGMUSICL"),
			KeyImpl.intern("MENULVL"),
			KeyImpl.intern("FED"),
			KeyImpl.intern("B1"),
			KeyImpl.intern("B2"),
			KeyImpl.intern("ERRORMSG"),
			KeyImpl.intern("MSG"),
			KeyImpl.intern("OCHAT")
		};
	}
}
