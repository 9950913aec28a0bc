#!/usr/bin/env python3
"""Makes an AAR's res folder readable for Debian's AAPT1 (API 29 framework): <id name=".."/> becomes an item, and
items, attrs and attributes that name an android: attribute newer than the framework are dropped."""
import os, re, sys

res, public = sys.argv[1], set(open(sys.argv[2]).read().split())
def ok(m):
    return m.group(1) in public
for d, _, files in os.walk(res):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(d, f)
        s = t = open(p, encoding='utf-8').read()
        t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
        if public:
            t = re.sub(r'<(item|attr) name="android:(\w+)"[^>]*?/>', lambda m: m.group(0) if m.group(2) in public else '', t)
            t = re.sub(r'<(item|attr) name="android:(\w+)"[^>]*?>.*?</\1>', lambda m: m.group(0) if m.group(2) in public else '', t, flags=re.S)
            t = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in public else '', t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
