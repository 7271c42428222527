package selvevel.SemEval2013.task9.utils;

import java.util.ArrayList;

/**
 * Clase UtilsList Gestiona listas cargadas con información
 */

public class UtilsList
{
	/**
	 * countFrecuencies Cuenta las palabras repetidas de una lista de String generando una nueva lista de palabras repetidas
	 * @param lst Una lista de palabras original
	 * @param bcase Si es false, las palabras se comparan en minusculas
	 * @return Una segunda lista con las palabras originales sin repetir e indicando el nº veces que se ha encontrado
	 */
	public static ArrayList<String> countFrecuencies(ArrayList<String> lst, boolean bcase)
	{	
		// Each entry is "word#count". Entries keep the order of first appearance. For example,
		// ["Drug","drug","dose"] with bcase false gives ["drug#2","dose#1"].
		ArrayList<String> lstFrec = new ArrayList<String>();
		
		try
		{
			// Recorro todas las palabras del LST original
			for(int i=0; i<lst.size(); i++) 
			{
				String sWord = lst.get(i);
				// Uses the default locale.
				if (!bcase) sWord = sWord.toLowerCase();
				boolean exist = false;
				
				// Recorro el LST destino de palabras con frecuencias
				for(int j=0; j<lstFrec.size(); j++)
				{
					String sAux = lstFrec.get(j);
					// The key is the text before the first '#', the separator this method adds.
					sAux = sAux.substring(0, sAux.indexOf("#"));
					if (sAux.equals(sWord))
					{
						int numFrec = Integer.parseInt(lstFrec.get(j).substring(lstFrec.get(j).indexOf("#")+1))+1;
						lstFrec.set(j, sWord+"#"+numFrec);
						exist = true;
						break;
					}
				}

				if (!exist) lstFrec.add(sWord+"#1");
			}

			return lstFrec;
		}
		catch(Exception e) { System.out.println(e.getMessage()); }
		return lstFrec;
	}
}
