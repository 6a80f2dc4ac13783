/*
 * Renders a project page that lets the user reorder the colonies listed in session COL_L and, on
 * submit, saves the new order. A POST with P39SUBMITFLAG first checks each posted position field
 * (colN). If every value is valid, it builds one UPDATE per moved colony from the session
 * col_<id>_* values. It then runs those updates together with a project_user delete and a user
 * r_project update in one cfquery, and calls the endturn module. The outcome is held in the local
 * SHOWFORM and ERRORMSG variables, which decide at the end whether a message box and the reorder
 * form are printed, so the submit branch must run before both output blocks.
 */
package text.p;

import javax.servlet.jsp.tagext.BodyTag;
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
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.QueryParam;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class _39_cfm$cf extends PageImpl {
	private final ImportDefintion[] imports;

	/**
	 * Interned lookup keys whose array positions are fixed by the order of initKeys, for example
	 * keys[5] is RC and keys[2] is ERRORMSG; reordering initKeys changes what every keys[n] in
	 * call refers to.
	 */
	private Collection.Key[] keys;

	private CIPage[] subs;

	public _39_cfm$cf(PageSource ps) {
		// Must run before call, which indexes keys directly.
		initKeys();
		
		this.imports = new ImportDefintion[0];
		
		this.udfs = new UDFProperties[0];
    	
		this.setPageSource(ps);
    }

	public final long getVersion(){
        return -3667992527742311643L;
	}
	
	public final ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
    
    public final long getSourceLastModified(){
		return 1584230483456L;
	}
    
    public final long getSourceLength(){
		return 6173L;
	}
	
	public final long getCompileTime(){
		return 1586532808678L;
	}

	public final int getHash() {
		return 1988363728;
	}
	
	/**
	 * Runs the whole page top to bottom. The submit branch sets SHOWFORM and ERRORMSG, and the two
	 * output blocks after it read them, so the order of these sections matters.
	 */
	public final Object call(PageContext pageContext) throws Throwable{
		VariableReference _varRef = null;
		pageContext.outputStart();
		try {
			pageContext.write("<b>");
			// The project title comes from application.en_project_<url.id>, so url.id must be set
			// or the lookup key is built from an empty string.
			pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init("en_project_".concat(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)))))));
			pageContext.write("</b><br><br>");
			pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd1136_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
		}
		finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// SHOWFORM starts at 1 and ERRORMSG at empty. Only a successful save flips SHOWFORM to 0,
		// so the form is redrawn on first load and after any validation error.
		pageContext.us().set(keys[1], 1.0);
		pageContext.write("\r\n");
		pageContext.us().set(keys[2], "");
		pageContext.write("\r\n\r\n\r\n");
		// The form printed below posts a submit button named p39submitflag. Scope lookups are
		// case-insensitive, so that button is what enters this branch.
		if ( ParameterExists.call(pageContext, "form.P39SUBMITFLAG") ) {
			pageContext.write("\r\n\t");
			// ListLen skips empty elements, as listToArrayRemoveEmpty does below, so COLONYCOUNT
			// equals the number of loop passes over COL_L. For example "12,,15" gives 2 in both.
			pageContext.sessionScope().set(keys[3], Caster.toRef(ListLen.call(pageContext, Caster.toString(pageContext.sessionScope().get(keys[4])))));
			pageContext.write("\r\n\t");
			// clear postc1..postcN, one slot per colony position
			double __from = 1;
			// The loop counts rc from 1 up to COLONYCOUNT inclusive; with a count of 0 the while
			// test fails at once and nothing is cleared.
			double __to = Caster.toDoubleValue( pageContext.sessionScope().get(keys[3]) );
			double __cfloop_step = 1;
			boolean __cfloop_ascending = __cfloop_step > 0;
			if (__cfloop_step != 0) {
				VariableReference rcRef = VariableInterpreter.getVariableReference(pageContext, "rc");
				rcRef.set(__from);
				double __current = __from;
				while ( __cfloop_ascending ? !(__current > __to) : __current >= __to ) {
					pageContext.write("\r\n\t\t");
					// The name is built from RC, which is the loop variable rc itself. A count of
					// 3 clears postc1, postc2 and postc3, so slots left over from an earlier
					// request can't be mistaken for claimed positions.
					pageContext.setVariable("postc".concat(Caster.toString(pageContext.us().get(keys[5]))), "");
					pageContext.write("\r\n\t");
					rcRef.set(__current += __cfloop_step);
				}
			}
			pageContext.write("\r\n\r\n\t");
			// Ends the loop at COLONYCOUNT+1; resetting to 0 lets RC count list positions again in
			// the loop below.
			pageContext.us().set(keys[5], 0.0);
			pageContext.write("\r\n\t");
			// Each pass binds i to a colony id from COL_L and raises RC by one, so RC is the
			// 1-based position of i in the list.
			Array arr11 = ListUtil.listToArrayRemoveEmpty(Caster.toString( pageContext.sessionScope().get(keys[4]) ), ",");
			int len7 = arr11.size();
			_varRef = VariableInterpreter.getVariableReference(pageContext, "i");
			for(int i7=1;i7<=len7;i7++){
				_varRef.set(pageContext,arr11.getE(i7));
			
				pageContext.us().set(keys[5], Operator.plusRef(pageContext.us().get(keys[5]), ConstantsDouble._1));
				pageContext.write("\r\n\t\t");
				// The field form.col<id> is the text input the form prints for that colony. If it
				// is absent, the else branch records the langd1138 message.
				if ( IsDefined.call(pageContext, "form.col".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))) ) {
					pageContext.write("\r\n\t\t\t");
					// The trimmed value is written back into the form field so that the Evaluate
					// on the next statement reads it without surrounding spaces.
					pageContext.setVariable("form.col".concat(Caster.toString(pageContext.us().get(KeyConstants._I))), Trim.call(pageContext, Caster.toString(Evaluate.call(pageContext, new Object[]{"form.col".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))}))));
					pageContext.write("\r\n\t\t\t");
					pageContext.us().set(keys[6], Evaluate.call(pageContext, new Object[]{"form.col".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))}));
					pageContext.write("\r\n\t\t\t");
					// The checks run in order and the first hit sets the langd1137 message. They
					// reject a value containing a space, comma or period (such as "2.5" or "1,2"),
					// one below 1, and one above COLONYCOUNT. Errors do not stop the loop; later
					// colonies are still checked and the last error message wins.
					if ( Operator.ct(pageContext.us().get(keys[6]), " ") || Operator.ct(pageContext.us().get(keys[6]), ",") || Operator.ct(pageContext.us().get(keys[6]), ".") ) {
						pageContext.write("\r\n\t\t\t\t");
						pageContext.us().set(keys[2], Evaluate.call(pageContext, new Object[]{"application.langd1137_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
						pageContext.write("\r\n\t\t\t");
					}
					else if ( Operator.compare(pageContext.us().get(keys[6]), 1.0) < 0 ) {
						pageContext.write("\r\n\t\t\t\t");
						pageContext.us().set(keys[2], Evaluate.call(pageContext, new Object[]{"application.langd1137_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
						pageContext.write("\r\n\t\t\t");
					}
					else if ( Operator.compare(pageContext.us().get(keys[6]), pageContext.sessionScope().get(keys[3])) > 0 ) {
						pageContext.write("\r\n\t\t\t\t");
						pageContext.us().set(keys[2], Evaluate.call(pageContext, new Object[]{"application.langd1137_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
						pageContext.write("\r\n\t\t\t");
					}
					else if ( Operator.compare(Len.call(pageContext, pageContext.variablesScope().get(KeyImpl.init("postc".concat(Caster.toString(pageContext.us().get(keys[6])))))), 0.0) != 0 ) {
						pageContext.write("\r\n\t\t\t\t");
						pageContext.us().set(keys[2], Evaluate.call(pageContext, new Object[]{"application.langd1137_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
						pageContext.write("\r\n\t\t\t");
					}
					else {
						pageContext.write("\r\n\t\t\t\t");
						// Records which colony id was placed at position TEMP1.
						pageContext.setVariable("postc".concat(Caster.toString(pageContext.us().get(keys[6]))), pageContext.us().get(KeyConstants._I));
						pageContext.write("\r\n\t\t\t");
					}
					pageContext.write("\r\n\t\t");
				}
				else {
					pageContext.write("\r\n\t\t\t");
					pageContext.us().set(keys[2], Evaluate.call(pageContext, new Object[]{"application.langd1138_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
					pageContext.write("\r\n\t\t");
				}
				pageContext.write("\r\n\t");
			}
			pageContext.write("\r\n\t");
			// The save only proceeds when no validation step wrote ERRORMSG. Then n colonies have
			// taken n distinct positions in 1..n, so every postc1..postcN holds a colony id.
			if ( Operator.compare(Len.call(pageContext, pageContext.us().get(keys[2])), 0.0) <= 0 ) {
				pageContext.write("\r\n\t\t");
				pageContext.us().set(keys[7], "");
				pageContext.write("\r\n\t\t");
				pageContext.us().set(keys[5], 0.0);
				pageContext.write("\r\n\t\t");
				Array arr15 = ListUtil.listToArrayRemoveEmpty(Caster.toString( pageContext.sessionScope().get(keys[4]) ), ",");
				int len15 = arr15.size();
				_varRef = VariableInterpreter.getVariableReference(pageContext, "i");
				for(int i15=1;i15<=len15;i15++){
					_varRef.set(pageContext,arr15.getE(i15));
				
					pageContext.us().set(keys[5], Operator.plusRef(pageContext.us().get(keys[5]), ConstantsDouble._1));
					pageContext.write("\r\n\t\t\t");
					// NCI is the colony the user placed at position RC, while i is the id
					// currently at that position.
					pageContext.us().set(keys[8], Evaluate.call(pageContext, new Object[]{"postc".concat(Caster.toString(pageContext.us().get(keys[5])))}));
					pageContext.write("\r\n\t\t\t");
					// only colonies whose position changed get an update statement
					if ( Operator.compare(pageContext.us().get(keys[8]), pageContext.us().get(KeyConstants._I)) != 0 ) {
						pageContext.write("\r\n\t\t\t\t");
						// Appends one statement to DOQUERY. The table name is "col" plus the last
						// character of session USERID plus session SERVER, for example USERID
						// "457" and SERVER "x" give col7x. Field values come from session
						// col_<NCI>_*, and d_block is looked up from
						// application.planettype_<type>_d_block using the moved colony's type.
						pageContext.us().set(keys[7], Caster.toString(pageContext.us().get(keys[7]))
								.concat(" update col"
								.concat(Right.call(pageContext, Caster.toString(pageContext.sessionScope().get(keys[9])), 1.0))
								.concat(Caster.toString(pageContext.sessionScope().get(keys[10]))).concat(" set housing = ")
								.concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(keys[8]))).concat("_housing")}))).concat(", commercial = ")
								.concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(keys[8]))).concat("_commercial")}))).concat(", agriculture = ")
								.concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(keys[8]))).concat("_agriculture")}))).concat(", industry = ")
								.concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(keys[8]))).concat("_industry")}))).concat(", mining = ")
								.concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(keys[8]))).concat("_mining")}))).concat(", pop = ")
								.concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(keys[8]))).concat("_pop")}))).concat(", loyalty = ")
								.concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(keys[8]))).concat("_loyalty")}))).concat(", type = ")
								.concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(keys[8]))).concat("_type")}))).concat(", planet = ")
								.concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(keys[8]))).concat("_planet")}))).concat(", goodid = ")
								.concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(keys[8]))).concat("_goodid")}))).concat(", d_block = ")
								.concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.planettype_"
								.concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(keys[8]))).concat("_type")}))).concat("_d_block")}))).concat(" where id=")
								.concat(Caster.toString(pageContext.us().get(KeyConstants._I))).concat("; ")));
						pageContext.write("\r\n\t\t\t");
					}
					pageContext.write("\r\n\t\t");
				}
				pageContext.write("\r\n\t\t");
				// Removes url.id from the session R_PROJECT list if present, for example "3,39,7"
				// with id 39 becomes "3,7". The position is found again with ListFind inside the
				// ListDeleteAt call.
				if ( ListFind.call(pageContext, Caster.toString(pageContext.sessionScope().get(keys[11])), Caster.toString(pageContext.urlScope().get(KeyConstants._ID)), ",") > 0 ) {
					pageContext.sessionScope().set(keys[11], ListDeleteAt.call(pageContext, Caster.toString(pageContext.sessionScope().get(keys[11])), ListFind.call(pageContext, Caster.toString(pageContext.sessionScope().get(keys[11])), Caster.toString(pageContext.urlScope().get(KeyConstants._ID)), ","), ","));
				}
				pageContext.write("\r\n\t\t");
				PageContextImpl pci = (PageContextImpl) pageContext;
				pageContext.outputStart();
				try {
					// The body below is sent as one query: the collected DOQUERY updates come
					// first, then the project_user delete and the user r_project update, which
					// writes the list just trimmed above.
					Query _tag16 = (Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/39.cfm:42");
					try {
						_tag16.hasBody(true);
						_tag16.setDatasource(pageContext.us().get(keys[12]));
						// Standard body-tag protocol: the body is written only when doStartTag
						// does not return SKIP_BODY, and it repeats while doAfterBody returns
						// EVAL_BODY_AGAIN.
						int startResult=_tag16.doStartTag();
						if(startResult!=Tag.SKIP_BODY){
							pageContext.initBody(_tag16,startResult);
							try{
								do{
									pageContext.writePSQ(Caster.toString( pageContext.us().get(keys[7]) ));
									pageContext.write(" delete from project_user where userid=");
									pageContext.writePSQ(Caster.toString( pageContext.sessionScope().get(keys[9]) ));
									pageContext.write(" and project=");
									// The project id is bound as a varchar query parameter rather
									// than written into the SQL text.
									QueryParam _tagP16 = (QueryParam) pci.use("lucee.runtime.tag.QueryParam","cfqueryparam",0,"/var/www/html/ucc/text/p/39.cfm:42");
									try {
										_tagP16.setValue(Caster.toString( pageContext.urlScope().get(KeyConstants._ID) ));
										_tagP16.setCfsqltype("cf_sql_varchar");
										_tagP16.doStartTag();
										if(_tagP16.doEndTag()==Tag.SKIP_PAGE){
											throw Abort.newInstance(Abort.SCOPE_PAGE);
										}
									}
									finally {
										pci.reuse(_tagP16);
									}
									pageContext.write(";\r\n\t\tupdate `user` set r_project='");
									pageContext.writePSQ(Caster.toString( pageContext.sessionScope().get(keys[11]) ));
									pageContext.write("' where id=");
									pageContext.writePSQ(Caster.toString( pageContext.sessionScope().get(keys[9]) ));
									int afterBody=_tag16.doAfterBody();
									if(afterBody!=BodyTag.EVAL_BODY_AGAIN)break;
								}
								while(true);
							}catch(Throwable t){
								// Any exception from the body is handed to the query tag's doCatch
								// instead of escaping directly.
								_tag16.doCatch(t);
							}
							finally {
								// popBody is needed only when initBody pushed a buffered body,
								// which is every start result other than EVAL_BODY_INCLUDE.
								if(startResult!=IterationTag.EVAL_BODY_INCLUDE)
									pageContext.popBody();
								_tag16.doFinally();
							}
						}
						// A SKIP_PAGE end result stops the rest of the page through an Abort.
						if(_tag16.doEndTag()==Tag.SKIP_PAGE){
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
					}
					finally {
						// Returns the tag instance to the page context's pool whether or not the
						// query failed.
						pci.reuse(_tag16);
					}
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n\t\t");
				// Runs the endturn colony template as a module only after the query tag has
				// completed.
				Module _tag17 = (Module) pci.use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/39.cfm:44");
				try {
					_tag17.hasBody(false);
					_tag17.setDynamicAttribute(null,KeyConstants._template,"../../s_endturn_uc_col.cfm");
					_tag17.doStartTag();
					if(_tag17.doEndTag()==Tag.SKIP_PAGE){
						throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
				}
				finally {
					pci.reuse(_tag17);
				}
				pageContext.write("\r\n\r\n\t\t");
				// A successful save hides the form and puts the langd1143 text into ERRORMSG, so
				// the message box below shows it.
				pageContext.us().set(keys[1], 0.0);
				pageContext.write("\r\n\t\t");
				pageContext.us().set(keys[2], Evaluate.call(pageContext, new Object[]{"application.langd1143_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
				pageContext.write("\r\n\t");
			}
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n");
		// One message box serves both validation errors and the success text; an empty ERRORMSG
		// prints nothing.
		if ( Operator.compare(Len.call(pageContext, pageContext.us().get(keys[2])), 0.0) > 0 ) {
			pageContext.outputStart();
			try {
				pageContext.write("<br>&nbsp;<table align=center width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
				pageContext.write(Caster.toString( pageContext.us().get(keys[2]) ));
				pageContext.write("</td></tr></table></td></tr></table>");
			}
			finally {
				pageContext.outputEnd();
			}
		}
		pageContext.write("\r\n");
		if ( Operator.compare(pageContext.us().get(keys[1]), 1.0) == 0 ) {
			pageContext.write("\r\n\r\n\r\n\r\n\t");
			pageContext.outputStart();
			try {
				// If SelectSystemType is not defined it is given "0" and defaultApplied is set,
				// and subparam then registers it with type any and no range or pattern limits.
				Object selectSystemType = VariableInterpreter.getVariableEL(pageContext, "SelectSystemType", NullSupportHelper.NULL(pageContext));
				boolean defaultApplied = false;
				if (NullSupportHelper.NULL(pageContext) == selectSystemType) {
					String defaultValue = "0";
					if ("0" == null) {
						throw new ExpressionException(new StringBuilder("The required parameter [").append("SelectSystemType").append("] was not provided.").toString());
					}
					selectSystemType = defaultValue;
					defaultApplied = true;
				}
				((PageContextImpl) pageContext).subparam("any", "SelectSystemType", selectSystemType, Double.NaN, Double.NaN, null, -1, defaultApplied);
				pageContext.write("<br><br>\r\n<table width=90% align=center><tr><td>\r\n<form action=");
				pageContext.write(Caster.toString( pageContext.us().get(keys[13]) ));
				pageContext.write("?");
				// Each URL value goes through attr before it lands in the unquoted action
				// attribute, so only ASCII letters, digits, '-', '_' and '.' appear literally.
				pageContext.write(attr( pageContext.urlScope().get(keys[14]) ));
				pageContext.write("f=");
				pageContext.write(attr( pageContext.urlScope().get(KeyConstants._F) ));
				pageContext.write("&id=");
				pageContext.write(attr( pageContext.urlScope().get(KeyConstants._ID) ));
				pageContext.write(" method=post>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2194_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
				pageContext.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2195_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
				pageContext.write("</td><td>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2198_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
				pageContext.write("</td><td width=1%>&nbsp;");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2196_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
				pageContext.write("&nbsp;</td><td>&nbsp;");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2197_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
				pageContext.write("&nbsp;</td><td>&nbsp;");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2199_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
				pageContext.write("&nbsp;</td></tr>\r\n");
				// RC is reused as the row's position number, counted in COL_L order.
				pageContext.us().set(keys[5], 0.0);
				pageContext.write("\r\n");
				Array arr18 = ListUtil.listToArrayRemoveEmpty(Caster.toString( pageContext.sessionScope().get(keys[4]) ), ",");
				int len18 = arr18.size();
				// Here the local id is the colony id from the loop, while urlScope id is still the
				// project id used in the links.
				_varRef = VariableInterpreter.getVariableReference(pageContext, "id");
				for(int i18=1;i18<=len18;i18++){
					_varRef.set(pageContext,arr18.getE(i18));
				
					pageContext.us().set(keys[5], Operator.plusRef(pageContext.us().get(keys[5]), ConstantsDouble._1));
					pageContext.write("\r\n");
					// When SELECTSYSTEMTYPE is 0, every colony is listed; when it is 1, the colony
					// matching url.ci is hidden; any other value hides all rows. RC still counts
					// hidden rows, so the printed positions stay aligned with COL_L.
					if ( Operator.compare(pageContext.us().get(keys[15]), 0.0) == 0 || (Operator.compare(pageContext.us().get(keys[15]), 1.0) == 0 && Operator.compare(pageContext.us().get(KeyConstants._ID), pageContext.urlScope().get(keys[16],"")) != 0) ) {
						pageContext.write("\r\n<tr class=tb1 id=\"n_20");
						pageContext.write(Caster.toString( pageContext.us().get(keys[5]) ));
						pageContext.write("\" onmouseover=\"NLcso('n_20");
						pageContext.write(Caster.toString( pageContext.us().get(keys[5]) ));
						pageContext.write("');\" onmouseout=\"NLcso2('n_20");
						pageContext.write(Caster.toString( pageContext.us().get(keys[5]) ));
						pageContext.write("');\"><td nowrap>&nbsp;<a href=");
						pageContext.write(Caster.toString( pageContext.us().get(keys[13]) ));
						pageContext.write("?");
						pageContext.write(attr( pageContext.urlScope().get(keys[14]) ));
						pageContext.write("f=");
						pageContext.write(attr( pageContext.urlScope().get(KeyConstants._F) ));
						pageContext.write("&id=");
						pageContext.write(attr( pageContext.urlScope().get(KeyConstants._ID) ));
						pageContext.write("&");
						// With type 0 the link passes this colony as ci. Otherwise it keeps url.ci
						// and adds this colony as ci2.
						if ( Operator.compare(pageContext.us().get(keys[15]), 0.0) == 0 ) {
							pageContext.write("ci=");
							pageContext.write(Caster.toString( pageContext.us().get(KeyConstants._ID) ));
						}
						else {
							pageContext.write("ci=");
							pageContext.write(attr( pageContext.urlScope().get(keys[16],"") ));
							pageContext.write("&ci2=");
							pageContext.write(Caster.toString( pageContext.us().get(KeyConstants._ID) ));
						}
						pageContext.write(">");
						pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.en_pop_planettype_".concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_type")}))).concat("_name")})));
						pageContext.write(" ");
						// Short tag from the id: base 36, upper-cased, last two characters. For
						// example 1000 is "rs" in base 36, which prints as "RS".
						pageContext.write(Right.call(pageContext, UCase.call(pageContext, FormatBaseN.call(pageContext, Caster.toDoubleValue(pageContext.us().get(KeyConstants._ID)), 36.0)), 2.0));
						pageContext.write("</a>&nbsp;</td><td align=right nowrap>&nbsp;");
						pageContext.write(NumberFormat.call(pageContext, Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_planet")}), "_,_,_,_,_,_,_,_,_,_"));
						pageContext.write("&nbsp;</td><td align=right nowrap>&nbsp;+ ");
						pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_d_block")})));
						pageContext.write(" %&nbsp;</td><td align=center>&nbsp;");
						pageContext.write(Caster.toString( pageContext.us().get(keys[5]) ));
						// The input name col<id> is the field read back by the submit branch. Its
						// preset value is the current position, so submitting unchanged values
						// produces no UPDATE statements.
						pageContext.write("&nbsp;</td><Td><input type=text name=col");
						pageContext.write(Caster.toString( pageContext.us().get(KeyConstants._ID) ));
						pageContext.write(" class=pic size=3 value=");
						pageContext.write(Caster.toString( pageContext.us().get(keys[5]) ));
						pageContext.write("></td></tr>\r\n");
					}
					pageContext.write("\r\n");
				}
				pageContext.write("\r\n</table></td></tr></table>\r\n<img src=i/w/sp_.gif height=5><br><div align=center><input type=submit name=p39submitflag value=\" ");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2200_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
				pageContext.write(" \"></div></form>\r\n</td></tr></table><br><Br>\r\n\r\n &nbsp; &nbsp; &nbsp; &nbsp; ");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2201_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
				pageContext.write("<br><br>\r\n\t");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n\r\n\r\n\r\n");
		}
		pageContext.write("\r\n");
		return null;
	}
	
	
	/**
	 * The page defines no functions (udfs is an empty array), so there is nothing to dispatch and
	 * null is returned.
	 */
	public final Object udfCall(PageContext pageContext,UDF udf, int functionIndex) throws Throwable{return null;}
	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable{}
	/**
	 * With no functions there are no argument defaults to compute, so the caller's default is
	 * returned unchanged.
	 */
	public final Object udfDefaultValue(PageContext pageContext,int functionIndex, int argumentIndex, Object defaultValue){return defaultValue;}

	/**
	 * Builds an HTML-attribute-ready string by walking code points. ASCII letters and digits plus
	 * '-', '_' and '.' pass through, and everything else becomes a decimal character reference.
	 * For example "a b&" becomes "a&#32;b&#38;", and a supplementary character is emitted as one
	 * reference for its full code point.
	 */
	private static String attr(Object o) throws PageException {
		String s = Caster.toString(o);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length();) {
			int c = s.codePointAt(i);
			// Advancing by charCount keeps a surrogate pair together as one code point instead of
			// two halves.
			i += Character.charCount(c);
			// The c < 128 check limits letters and digits to ASCII; non-ASCII letters are encoded.
			if ((c < 128 && Character.isLetterOrDigit(c)) || c == '-' || c == '_' || c == '.') sb.append((char) c);
			else sb.append("&#").append(c).append(';');
		}
		return sb.toString();
	}

	private final void initKeys() {
		// Must equal the number of intern calls below, or the last assignment overflows the array
		// or trailing slots stay null.
		final int len=17;
		keys=new Collection.Key[len];
		
		int i=-1;
		keys[++i]=KeyImpl.intern("XW");
		keys[++i]=KeyImpl.intern("SHOWFORM");
		keys[++i]=KeyImpl.intern("ERRORMSG");
		keys[++i]=KeyImpl.intern("COLONYCOUNT");
		keys[++i]=KeyImpl.intern("COL_L");
		keys[++i]=KeyImpl.intern("RC");
		keys[++i]=KeyImpl.intern("TEMP1");
		keys[++i]=KeyImpl.intern("DOQUERY");
		keys[++i]=KeyImpl.intern("NCI");
		keys[++i]=KeyImpl.intern("USERID");
		keys[++i]=KeyImpl.intern("SERVER");
		keys[++i]=KeyImpl.intern("R_PROJECT");
		keys[++i]=KeyImpl.intern("DS");
		keys[++i]=KeyImpl.intern("FRF");
		keys[++i]=KeyImpl.intern("RANURL");
		keys[++i]=KeyImpl.intern("SELECTSYSTEMTYPE");
		keys[++i]=KeyImpl.intern("CI");
	}
}
