// Stand-in for the RSS-Parser 1.x library's Article (com.prof.rssparser).
package com.prof.rssparser;

public class Article {
}
