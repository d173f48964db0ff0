#!/usr/bin/env python3
"""Pins the first commit's resource numbers: reads the R$<type>.java record in DIR and writes
RES/values/public.xml for the names that RES defines. aapt 1 wants every pinned id defined in
values, so ids that only layouts define (@+id/...) get an <item type="id"/> in values/public_ids.xml.
Usage: public_xml.py DIR RES"""
import os
import re
import sys

src, res = sys.argv[1], sys.argv[2]
record = {}
for name in os.listdir(src):
    m = re.fullmatch(r'R\$(\w+)\.java', name)
    if m:
        text = open(os.path.join(src, name), encoding='utf-8').read()
        for field, value in re.findall(r'public static int (\w+)\s*=\s*(-?\d+)', text):
            record[(m.group(1), field)] = int(value) & 0xffffffff

defined = set()
ids_in_layouts = set()
for folder in os.listdir(res):
    kind = folder.split('-')[0]
    path = os.path.join(res, folder)
    for file in os.listdir(path):
        text = open(os.path.join(path, file), encoding='utf-8', errors='replace').read() \
            if file.endswith('.xml') else ''
        if kind == 'values':
            for tag, name in re.findall(r'<(\w+)[^>]*?\sname="([^"]+)"', text):
                if tag == 'item':
                    t = re.search(r'<item[^>]*type="(\w+)"[^>]*name="%s"' % re.escape(name), text)
                    tag = t.group(1) if t else tag
                elif tag in ('string-array', 'integer-array'):
                    tag = 'array'
                defined.add((tag, name))
        else:
            defined.add((kind, file.split('.')[0]))
        ids_in_layouts.update(re.findall(r'@\+id/(\w+)', text))

values = os.path.join(res, 'values')
os.makedirs(values, exist_ok=True)
# R names a style Theme.Box as Theme_Box.
defined = {(kind, name.replace('.', '_')): name for kind, name in defined}
pinned = []
extra_ids = []
for (kind, name), number in sorted(record.items(), key=lambda kv: kv[1]):
    if (number >> 16) & 0xff == 1:
        continue  # aapt 1 gives type 1 to attr: the record's anim numbers can't be kept.
    if (kind, name) in defined:
        pinned.append((kind, defined[(kind, name)], number))
    elif kind == 'id' and name in ids_in_layouts:
        extra_ids.append(name)
        pinned.append((kind, name, number))
with open(os.path.join(values, 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, name, number in pinned:
        f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, number))
    f.write('</resources>\n')
with open(os.path.join(values, 'public_ids.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in extra_ids:
        f.write('    <item type="id" name="%s"/>\n' % name)
    f.write('</resources>\n')
